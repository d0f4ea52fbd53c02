/*
 * Places the user in a waterfall group by ad price and passes that group to the GroMore SDK as
 * segment info. Both checks walk the group list cached in SpWaterfallFlowGroup in stored order and
 * take the first group whose lowerBound times 100 is not above the price, so the order of the list
 * decides the match. updateCustomInfo saves the chosen label in SpUserValue and sends the channel
 * and label to the SDK.
 */
package com.lanrotro.advertisement.utils.waterfall_flow_group

import android.content.Context
import android.text.TextUtils
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.lanrotro.log.KLog
import com.sw.basiclib.advertisement.cache.SpAdShowTimes
import com.sw.basiclib.advertisement.cache.SpUserValue
import com.sw.basiclib.advertisement.cache.SpWaterfallFlowGroup
import com.sw.basiclib.utils.ChannelHelper
import java.math.BigDecimal
import java.util.HashMap

object GMWaterfallFlowGroupHelper {

    /**
     * 使用预览价和缓存的分群规则判断分到哪个组
     *
     * @param preEcpm 预览价
     */
    fun checkWaterfallFlowGroup(context: Context, preEcpm: Float) {
        SpWaterfallFlowGroup.getWaterfallFlowGroup()?.forEach {
            // lowerBound is scaled by 100 before the comparison. For example, lowerBound 0.5
            // becomes 50, so a preEcpm of 60.0 matches and 40.0 does not.
            if (BigDecimal(preEcpm.toString()).compareTo(BigDecimal(it.lowerBound * 100)) >= 0) {
                updateCustomInfo(context, it.labelName)
                return
            }
        }
    }

    /**
     * 判断当前的广告价格 当前分组 下一个分群规则是哪个 并且更新 customInfo
     */
    fun checkNextWaterfallFlowGroup(context: Context): Boolean {
        SpWaterfallFlowGroup.getWaterfallFlowGroup()?.takeIf { it.isNotEmpty() }?.let {
            KLog.e("fuck==checkNextWaterfallFlowGroup==true")
            it.forEach { group ->
                if (TextUtils.equals(group.labelName, SpUserValue.getUserValue())) {
                    // This skips only the group whose label equals the current user value, so the
                    // user's own group never counts as a switch target.
                    return@forEach
                } else if (BigDecimal(SpAdShowTimes.getLastRewardCpm().toString()).compareTo(BigDecimal(group.lowerBound * 100)) >= 0) {
                    updateCustomInfo(context, group.labelName)
                    return true
                }
            }
        }

        // Returns false when no list is cached, the list is empty, or the last reward CPM reaches
        // no other group's bound.
        return false
    }

    private fun updateCustomInfo(context: Context, userValue: String) {
        SpUserValue.setUserValue(userValue)
        // 设置客户自己的参数
        val configUserInfoForSegment = GMConfigUserInfoForSegment()
        // 有子渠道时拼接在渠道后面
        var channel = ChannelHelper.getChannel(context)
        // A sub-channel is joined with an underscore, so channel "a" and sub-channel "b" give
        // "a_b" both in the SDK channel and in the Channel custom key.
        if (!TextUtils.isEmpty(ChannelHelper.getSubChannel(context))) {
            channel = channel + "_" + ChannelHelper.getSubChannel(context)
        }
        configUserInfoForSegment.channel = channel
        // 根据业务需求添加自定义key
        val customInfo: MutableMap<String, String> = HashMap()
        customInfo["Channel"] = channel
        customInfo["UserValue"] = userValue
        configUserInfoForSegment.customInfos = customInfo

        GMMediationAdSdk.setUserInfoForSegment(configUserInfoForSegment)
    }
}
