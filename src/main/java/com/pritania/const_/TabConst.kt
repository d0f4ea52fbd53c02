package com.pritania.const_

/**
 * Desc：tab的下标从0~6
 */
const val INDEX_TAB_0 = 0
const val INDEX_TAB_1 = 1
const val INDEX_TAB_2 = 2
const val INDEX_TAB_3 = 3
const val INDEX_TAB_4 = 4
const val INDEX_TAB_5 = 5
const val INDEX_TAB_6 = 6
