/*
 * Drives the rewarded video lifecycle for the plug. On show it clears the loading dialog, notifies
 * the callback, shows a toast and checks the waterfall group with the ad's eCPM. On reward
 * verification it sets plug.isReward and records statistics and cpm reports. On close it resets
 * the global loading flag, posts an animation event, and pays out through callBack.onReward only
 * if verification ran. Show and video errors go to plug.rewardVideoError together with both the
 * rewarded-video unit id and the interstitial position id.
 */
package com.lanrotro.advertisement.gromore

import android.app.Activity
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener
import com.lanrotro.advertisement.utils.waterfall_flow_group.GMWaterfallFlowGroupHelper
import com.lanrotro.toast.ToastUtil
import com.lanrotro.umeng.statistics.StatisticsHelper
import com.sw.basiclib.advertisement.base.AdType
import com.sw.basiclib.advertisement.cache.SpAdShowTimes
import com.sw.basiclib.advertisement.cache.SpRetained
import com.sw.basiclib.advertisement.cache.SpUserValue
import com.sw.basiclib.advertisement.callback.RewardVideoAdCallBack
import com.sw.basiclib.advertisement.config.AdConfig
import com.sw.basiclib.analysis.appstore.AppStoreTfHelper
import com.sw.basiclib.analysis.ks_event.KsEventEnum
import com.sw.basiclib.analysis.ks_event.KsEventReportHelper
import com.sw.basiclib.analysis.reward_cpm_report.RewardCpmReportHelper
import com.sw.basiclib.entity.RewardInfoBean
import com.sw.basiclib.event.anim.AnimStatusEvent
import com.sw.basiclib.event.base.EventBusHelper
import com.sw.basiclib.utils.UserTypeHelper

class RewardAdListener internal constructor(
    private val plug: GroMorePlug,
    private val callBack: RewardVideoAdCallBack,
    private val context: Activity,
    private val rewardVideoAdUnitId: String,
    private val interstitialAdPosId: String
) : GMRewardedAdListener {

    override fun onRewardedAdShow() {
        plug.mLoadingDialog?.cancel()
        plug.mLoadingDialog = null
        callBack.onAdShow()
        ToastUtil.showWatchAd("看完视频领奖励")
        // The eCPM is read from the plug's current rewarded ad, so GmHelper.getEcpm receives null
        // when the plug holds no ad.
        val ecpm = GmHelper.getEcpm(plug.mttRewardAd?.showEcpm)
        GMWaterfallFlowGroupHelper.checkWaterfallFlowGroup(context, ecpm.toFloat())
    }

    override fun onRewardedAdShowFail(adError: AdError) {
        plug.rewardVideoError(
            context, rewardVideoAdUnitId, interstitialAdPosId, callBack,
            "show RewardVideo AdError.code: " + adError.code + " AdError.message: " + adError.message
        )
    }

    override fun onRewardClick() {
        callBack.onAdClicked()
    }

    override fun onRewardedAdClosed() {
        // Reset on every close, rewarded or not; the flag lives in AdConfig and is shared, not
        // kept per listener.
        AdConfig.REWARD_VIDEO_LOADING = false
        plug.mLoadingDialog?.cancel()
        plug.mLoadingDialog = null
        EventBusHelper.post(AnimStatusEvent(true))
        // The reward is paid only when onRewardVerify ran earlier and set plug.isReward. This
        // listener does not reset the flag itself.
        if (plug.isReward) {
            callBack.onReward()
        }
    }

    override fun onVideoComplete() {
        callBack.onAdComplete()
    }

    override fun onVideoError() {
        plug.rewardVideoError(context, rewardVideoAdUnitId, interstitialAdPosId, callBack, "onVideoError")
    }

    /**
     * 奖励回调
     */
    override fun onRewardVerify(rewardItem: RewardItem) {
        plug.isReward = true
        //运营事件上报
        if (SpRetained.isRegisterFirstDay()) {
            StatisticsHelper.onEventObject(context, "ad_reward")
        } else {
            StatisticsHelper.onEventObject(context, "retained_ad_reward")
        }
        val ecpmInfo = plug.mttRewardAd?.showEcpm
        val ecpm = GmHelper.getEcpm(ecpmInfo)
        // Every verified reward stores its eCPM as the last reward cpm and raises the rewarded
        // show count by one.
        SpAdShowTimes.setLastRewardCpm(ecpm.toDouble())
        SpAdShowTimes.addRewardVideoShowTime()
        // The bean carries the eCPM, the getAdn value taken from the same ecpm info, user value,
        // the FIRST_OPEN_APP flag as text, user type and the REWARD_VIDEO type.
        val rewardInfoBean = RewardInfoBean(
            ecpm, GmHelper.getAdn(ecpmInfo), SpUserValue.getUserValue(),
            AdConfig.FIRST_OPEN_APP.toString(), UserTypeHelper.getUserType(), AdType.REWARD_VIDEO
        )
        RewardCpmReportHelper.addRewardCpmInfo(rewardInfoBean)
        AppStoreTfHelper.addRewardCpmInfo(rewardInfoBean)
        //快手事件上报 激励视频观看
        KsEventReportHelper.apiReport(context, KsEventEnum.WATCH_AD)
        // Cleared only after the bean is built. Only the first verified reward since the flag was
        // last set reports it as true.
        AdConfig.FIRST_OPEN_APP = false
    }

    override fun onSkippedVideo() {
    }
}
