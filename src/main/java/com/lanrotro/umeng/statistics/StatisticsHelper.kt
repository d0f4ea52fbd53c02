/*
 * Forwards analytics events to Umeng's MobclickAgent and catches any Exception, so a reporting
 * failure does not reach the caller. Call init first to set deviceId: onEventObject and
 * onEventTouFangReportActive attach it as user_id and send an empty string until it is set.
 */
package com.lanrotro.umeng.statistics

import android.content.Context
import com.umeng.analytics.MobclickAgent
import java.util.HashMap
import kotlin.jvm.JvmStatic

object StatisticsHelper {

    var deviceId: String = ""

    @JvmStatic
    fun init(deviceId: String) {
        this.deviceId = deviceId
    }

    @JvmStatic
    fun onEventObject(context: Context, eventId: String) {
        val map: MutableMap<String, Any> = HashMap()
        // The count is fixed at 1 for each call, so every call reports exactly one ad show and
        // nothing is accumulated here.
        map["ad_show_times"] = 1
        map["user_id"] = deviceId
        try {
            MobclickAgent.onEventObject(context, eventId, map)
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun onEvent(context: Context, eventId: String, extra: Map<String, String>) {
        try {
            MobclickAgent.onEvent(context, eventId, extra)
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun onEvent(context: Context, eventId: String, extra: String) {
        try {
            MobclickAgent.onEvent(context, eventId, extra)
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun onEvent(context: Context, eventId: String) {
        try {
            MobclickAgent.onEvent(context, eventId)
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun onEventTouFangReportActive(context: Context, videoCount: Int, score: Double, active: Int) {
        val map: MutableMap<String, Any> = HashMap()

        // Every attribute is sent as a string. For example, score 2.5 is reported as "2.5" and
        // active 1 as "1".
        map["video_count"] = videoCount.toString()
        map["score"] = score.toString()
        map["active"] = active.toString()
        map["user_id"] = deviceId

        try {
            MobclickAgent.onEventObject(context, StatisticsValue.TOU_FANG_REPORT_ACTIVE, map)
        } catch (e: Exception) {
        }
    }
}
