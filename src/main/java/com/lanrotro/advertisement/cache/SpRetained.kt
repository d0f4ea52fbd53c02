package com.lanrotro.advertisement.cache

import android.content.Context
import android.text.TextUtils

import com.lanrotro.advertisement.utils.DateUtil
import com.lanrotro.advertisement.utils.SharedPreferencesUtil

import java.util.Date

object SpRetained {
    /**
     * 保存注册当天时间
     */
    private const val REGISTER_TIME = "REGISTER_TIME"
    private const val format = "yyyyMMdd"

    @JvmStatic
    fun saveRegisterTime(context: Context) {
        SharedPreferencesUtil.getInstance(context).setString(REGISTER_TIME, DateUtil.format(format, Date()))
    }

    @JvmStatic
    fun getRegisterTime(context: Context): String {
        return SharedPreferencesUtil.getInstance(context).getString(REGISTER_TIME, "")
    }

    @JvmStatic
    fun isSaveRegisterTime(context: Context): Boolean {
        return !TextUtils.isEmpty(getRegisterTime(context))
    }

    @JvmStatic
    fun isRegisterFirstDay(context: Context): Boolean {
        return TextUtils.equals(getRegisterTime(context), DateUtil.format(format, Date()))
    }
}
