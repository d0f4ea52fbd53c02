/*
 * Picks a user group label from an eCPM and the cached group rules, saves it, and pushes it with
 * the app channel into ATSDK's custom map. Both checks scan the rules in stored order and stop at
 * the first whose lowerBound times 100 is at or below the value, so list order decides the group.
 * init stores the context that the push needs.
 */
package com.sw.advertisement.topon

import android.content.Context
import android.text.TextUtils

import com.anythink.core.api.ATSDK
import com.lanrotro.log.KLog
import com.sw.basiclib.advertisement.cache.SpAdShowTimes
import com.sw.basiclib.advertisement.cache.SpUserValue
import com.sw.basiclib.advertisement.cache.SpWaterfallFlowGroup
import com.sw.basiclib.utils.ChannelHelper

import java.math.BigDecimal

/**
 * TopOn 瀑布流分群：按 ecpm 和服务端下发的分群规则设置 UserValue（同 GMWaterfallFlowGroupHelper）
 */
object TopOnWaterfallFlowGroupHelper {

    private var mContext: Context? = null

    /**
     * 初始化时带上当前缓存的分组
     */
    @JvmStatic
    fun init(context: Context) {
        mContext = context.applicationContext
        updateCustomInfo(SpUserValue.getUserValue())
    }

    /**
     * 使用 ecpm（分）和缓存的分群规则判断分到哪个组
     */
    @JvmStatic
    fun checkWaterfallFlowGroup(ecpm: Double) {
        SpWaterfallFlowGroup.getWaterfallFlowGroup().forEach {
            // Going through the string compares the decimal value as printed; e.g. ecpm 150.0
            // against lowerBound 1.0 gives 150.0 >= 100, so that group is taken.
            if (BigDecimal(ecpm.toString()).compareTo(BigDecimal(it.lowerBound * 100)) >= 0) {
                updateCustomInfo(it.labelName)
                return
            }
        }
    }

    /**
     * 按上一次激励视频的 ecpm 找下一个分组，切换了分组返回 true
     */
    @JvmStatic
    fun checkNextWaterfallFlowGroup(): Boolean {
        SpWaterfallFlowGroup.getWaterfallFlowGroup().forEach { group ->
            if (!TextUtils.equals(group.labelName, SpUserValue.getUserValue()) &&
                BigDecimal(SpAdShowTimes.getLastRewardCpm().toString()).compareTo(BigDecimal(group.lowerBound * 100)) >= 0
            ) {
                KLog.e("fuck==checkNextWaterfallFlowGroup==" + group.labelName)
                updateCustomInfo(group.labelName)
                return true
            }
        }
        return false
    }

    private fun updateCustomInfo(userValue: String) {
        SpUserValue.setUserValue(userValue)
        // The label is saved even before init; only the push to the SDK needs the context.
        val context = mContext ?: return
        // 有子渠道时拼接在渠道后面
        var channel = ChannelHelper.getChannel(context)
        if (!TextUtils.isEmpty(ChannelHelper.getSubChannel(context))) {
            // E.g. channel a with sub-channel b becomes a_b.
            channel = channel + "_" + ChannelHelper.getSubChannel(context)
        }
        val customMap: MutableMap<String, Any> = HashMap()
        customMap["Channel"] = channel
        customMap["UserValue"] = userValue
        ATSDK.initCustomMap(customMap)
    }
}
