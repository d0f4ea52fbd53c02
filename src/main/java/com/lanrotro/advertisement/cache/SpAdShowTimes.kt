package com.lanrotro.advertisement.cache

import android.content.Context

import com.lanrotro.advertisement.utils.DateUtil
import com.lanrotro.advertisement.utils.SharedPreferencesUtil

import java.util.Date

/**
 * 广告一天展示次数
 */

object SpAdShowTimes {

    private var AD_SHOW_TIMES = "AD_SHOW_TIMES" + DateUtil.format("yyyyMMdd", Date())

    @JvmStatic
    fun addTime(context: Context) {
        SharedPreferencesUtil.getInstance(context).setInt(AD_SHOW_TIMES, getTime(context) + 1)
    }

    @JvmStatic
    fun getTime(context: Context): Int {
        return SharedPreferencesUtil.getInstance(context).getInt(AD_SHOW_TIMES, 0)
    }

    @JvmStatic
    fun clearTimes(context: Context) {
        SharedPreferencesUtil.getInstance(context).setInt(AD_SHOW_TIMES, 0)
    }
}
