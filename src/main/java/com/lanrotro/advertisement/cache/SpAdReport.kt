package com.lanrotro.advertisement.cache

import android.content.Context
import android.text.TextUtils

import com.lanrotro.advertisement.utils.DateUtil
import com.lanrotro.advertisement.utils.SharedPreferencesUtil

import java.util.Date

object SpAdReport {
    /**
     * 判断今天是否上报过快手数据
     */

    private const val KUAI_SHOU_REPORT = "AD_REPORT"
    private const val format = "yyyyMMdd"

    @JvmStatic
    fun saveReportTime(context: Context) {
        SharedPreferencesUtil.getInstance(context).setString(KUAI_SHOU_REPORT, DateUtil.format(format, Date()))
    }

    @JvmStatic
    private fun getReportTime(context: Context): String {
        return SharedPreferencesUtil.getInstance(context).getString(KUAI_SHOU_REPORT, "")
    }

    @JvmStatic
    fun isReport(context: Context): Boolean {
        return TextUtils.equals(getReportTime(context), DateUtil.format(format, Date()))
    }

}
