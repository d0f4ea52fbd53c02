package com.sw.basiclib.advertisement.cache

import com.sw.basiclib.utils.SPUtils

/**
 * 用户分层
 */
object SpUserValue {
    private var USER_VALUE = "USER_VALUE"

    @JvmStatic
    fun setUserValue(value: String) {
        SPUtils.put(USER_VALUE, value)
    }

    @JvmStatic
    fun getUserValue(): String {
        return SPUtils.get(USER_VALUE, "") as String
    }


}
