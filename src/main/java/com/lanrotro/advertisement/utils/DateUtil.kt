package com.lanrotro.advertisement.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object DateUtil {

    /**
     * 按照format转化成日期
     * @param format [String]
     * 2015-08-19 11:11:11||2015年08月19日
     */
    fun format(format: String, date: Date): String {
        val sdf = SimpleDateFormat(format)
        return sdf.format(date)
    }

    /**
     * 减去before天
     * @param format [String]
     * @param before [Int]
     * @return [String]
     */
    fun before(format: String, date: Date, before: Int): String {
        val sdf = SimpleDateFormat(format)
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.DATE, -before)
        return sdf.format(calendar.time)
    }

    //时间戳转为dd天 HH:mm:ss格式
    fun longTimeToDay(dateLong: Long): String {
        val day = dateLong / (24 * 60 * 60 * 1000)
        var hour = dateLong / (60 * 60 * 1000) - day * 24
        var min = dateLong / (60 * 1000) - day * 24 * 60 - hour * 60
        var s = dateLong / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60

        var mBuffer = StringBuffer();
        if (day > 0) {
            mBuffer.append(day.toString() + "天 ")
        }
        if (hour >= 0) {
            if (hour.toString().length == 1) {
                mBuffer.append("0$hour:")
            } else {
                mBuffer.append("$hour:")
            }
        }
        if (min >= 0) {
            if (min.toString().length == 1) {
                mBuffer.append("0$min:")
            } else {
                mBuffer.append("$min:")
            }
        }
        if (s >= 0) {
            if (s.toString().length == 1) {
                mBuffer.append("0$s")
            } else {
                mBuffer.append("$s")
            }
        }
        return mBuffer.toString()
    }

    /**
     * 一天开始时间
     * @return Date
     */
    val beginTime: Date
        get() {
            val calendar = Calendar.getInstance()
            calendar.setTime(Date())
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            return calendar.getTime()
        }

    /**
     * 一天的结束时间
     * @return Date
     */
    val endTime: Date
        get() {
            val calendar = Calendar.getInstance()
            calendar.setTime(Date())
            calendar.set(Calendar.HOUR_OF_DAY, 23)
            calendar.set(Calendar.MINUTE, 59)
            calendar.set(Calendar.SECOND, 59)
            return calendar.getTime()
        }

    /**
     * 延后date多少天
     * @param date Date
     * @param days int
     * @return Date
     */
    fun addDay(date: Date, days: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.setTime(date)
        calendar.add(Calendar.DAY_OF_YEAR, days)
        return calendar.getTime()
    }




    /**
     * 现在距离0点时间差
     * @return Long
     */
    val offsetBegin: Long
        get() = (System.currentTimeMillis() - beginTime.time) / 1000L
}
