package com.sw.basiclib.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object DateUtil {
    /**
     * 按指定格式格式化日期
     */
    @JvmStatic
    fun format(format: String, date: Date): String {
        val dateFormat = SimpleDateFormat(format)
        return dateFormat.format(date)
    }

    @JvmStatic
    fun before(format: String, date: Date, before: Int): String {
        val dateFormat = SimpleDateFormat(format)
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.DAY_OF_MONTH, -before)
        return dateFormat.format(calendar.time)
    }

    /**
     * desc 将毫秒转换为 00天 00:00:00
     */
    @JvmStatic
    fun longTimeToDay(ms: Long): String {
        val dd = (1000 * 24 * 60 * 60).toLong()
        val hh = (1000 * 60 * 60).toLong()
        val mi = (1000 * 60).toLong()
        val ss = 1000.toLong()
        val dayC = ms / dd
        val hourC = (ms - dayC * dd) / hh
        val minC = (ms - dayC * dd - hourC * hh) / mi
        val secC = (ms - dayC * dd - hourC * hh - minC * mi) / ss
        val buffer = StringBuffer()
        if (dayC > 0) {
            buffer.append("${dayC}天 ")
        }
        if (hourC >= 0) {
            buffer.append(if (hourC.toString().length == 1) "0$hourC:" else "$hourC:")
        }
        if (minC >= 0) {
            buffer.append(if (minC.toString().length == 1) "0$minC:" else "$minC:")
        }
        if (secC >= 0) {
            buffer.append(if (secC.toString().length == 1) "0$secC" else secC.toString())
        }
        return buffer.toString()
    }

    /**
     * 获取当天开始时间 00:00:00
     */
    @JvmStatic
    val beginTime: Date
        get() {
            val calendar = Calendar.getInstance()
            calendar.time = Date()
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            return calendar.time
        }

    /**
     * 增加天数
     */
    @JvmStatic
    fun addDay(date: Date?, days: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.DAY_OF_YEAR, days)
        return calendar.time
    }

    /**
     * 获取当天结束时间 23:59:59
     */
    @JvmStatic
    val endTime: Date
        get() {
            val calendar = Calendar.getInstance()
            calendar.time = Date()
            calendar[Calendar.HOUR_OF_DAY] = 23
            calendar[Calendar.MINUTE] = 59
            calendar[Calendar.SECOND] = 59
            return calendar.time
        }

    /**
     * desc 当前时间距离当日0点的时间差（秒）
     */
    @JvmStatic
    val offsetBegin: Long
        get() = (System.currentTimeMillis() - beginTime.time) / 1000

    /**
     * desc 将字符串时间转为毫秒
     * @param dateStr 字符串
     * @return Long 毫秒
     */
    @JvmStatic
    fun stringToTimeMillis(dateStr: String?): Long {
        var timeMillis: Long
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        try {
            val date = simpleDateFormat.parse(dateStr)
            val calendar = Calendar.getInstance()
            calendar.time = date
            timeMillis = calendar.timeInMillis
        } catch (e: Exception) {
            timeMillis = 0
            e.printStackTrace()
        }
        return timeMillis
    }

    /**
     * desc 将秒数转换为 时:分
     */
    @JvmStatic
    fun setSessionNum(Num: String): String {
        val time: Int = Num.toInt()

        val hour = time / (60 * 60)
        val minute = (time / 60) % 60

        return String.format("%02d:%02d", hour, minute)
    }

    /**
     * 获取前几天时间
     */
    @JvmStatic
    fun beforeDay(date: Date?, before: Int): Date? {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.DAY_OF_MONTH, -before)
        return calendar.time
    }

    @JvmStatic
    fun getNowDate(): String {
            val calendar = Calendar.getInstance()
            return String.format(
                "%s-%s-%s",
                calendar.get(Calendar.YEAR),
                if (calendar.get(Calendar.MONTH) + 1 >= 10) calendar.get(Calendar.MONTH) + 1 else "0" + (calendar.get(
                    Calendar.MONTH
                ) + 1),
                if (calendar.get(Calendar.DAY_OF_MONTH) >= 10) calendar.get(Calendar.DAY_OF_MONTH) else "0" + calendar.get(
                    Calendar.DAY_OF_MONTH
                )
            )
        }
}
