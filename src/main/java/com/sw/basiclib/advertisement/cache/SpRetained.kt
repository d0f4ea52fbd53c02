/*
 * Keeps one saved time stamp in the SPUtils store and derives retention checks from it: calendar
 * days since that stamp in local time, and an exact 24 to 48 hour window. saveRegisterTime
 * overwrites the stamp on each call. Until it runs, the default 0 makes isSaveRegisterTime false,
 * and every check below requires that.
 */
package com.sw.basiclib.advertisement.cache

import com.sw.basiclib.utils.SPUtils

import java.util.Calendar

/**
 * 注册时间，用于留存统计
 */
object SpRetained {
    private const val REGISTER_TIME = "REGISTER_TIME"
    private const val HOUR = 60 * 60 * 1000L

    /**
     * 保存注册时间
     */
    @JvmStatic
    fun saveRegisterTime() {
        SPUtils.put(REGISTER_TIME, System.currentTimeMillis())
    }

    @JvmStatic
    fun isSaveRegisterTime(): Boolean {
        return getRegisterTime() > 0
    }

    /**
     * 注册后的第几天，注册当天为 0
     */
    @JvmStatic
    fun getRegisterDay(): Int {
        // Both times are cut to local midnight first, so 23:50 and then 00:10 the next day gives
        // 86,400,000 / 86,400,000 = 1. Rounding absorbs 23- or 25-hour days at clock changes.
        return Math.round((startOfDay(System.currentTimeMillis()) - startOfDay(getRegisterTime())) / (24 * HOUR).toDouble()).toInt()
    }

    @JvmStatic
    fun isRegisterFirstDay(): Boolean {
        return isSaveRegisterTime() && getRegisterDay() == 0
    }

    /**
     * 次日留存
     */
    @JvmStatic
    fun isRegisterSecondDay(): Boolean {
        return isSaveRegisterTime() && getRegisterDay() == 1
    }

    /**
     * 注册满 24 小时（48 小时内）
     */
    @JvmStatic
    fun isRegister24H(): Boolean {
        val elapsed = System.currentTimeMillis() - getRegisterTime()
        return isSaveRegisterTime() && elapsed >= 24 * HOUR && elapsed < 48 * HOUR
    }

    private fun getRegisterTime(): Long {
        return SPUtils.get(REGISTER_TIME, 0L) as Long
    }

    private fun startOfDay(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }
}
