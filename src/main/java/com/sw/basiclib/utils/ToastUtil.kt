/*
 * Forwards toast requests unchanged to the advertisement module's ToastUtil through one static
 * entry point.
 */
package com.sw.basiclib.utils

import android.content.Context

/**
 * 广告层的吐司：即 com.lanrotro.advertisement.utils.ToastUtil
 */
object ToastUtil {

    @JvmStatic
    fun showToast(context: Context, msg: CharSequence, duration: Int) {
        com.lanrotro.advertisement.utils.ToastUtil.showToast(context, msg, duration)
    }
}
