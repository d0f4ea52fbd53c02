/*
 * Listens to a full-screen interstitial and reports to an optional RewardVideoAdCallBack. A good
 * show resets the plug's interstitial error counter and dismisses its loading dialog. Show and
 * video errors go back to plug.onInterstitialFullAdError with the same position id and
 * fromRewardVideo flag, and closing the ad grants the reward.
 */
package com.lanrotro.advertisement.gromore

import android.app.Activity
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener
import com.sw.basiclib.advertisement.callback.RewardVideoAdCallBack

class InterstitialFullAdListener internal constructor(
    private val plug: GroMorePlug,
    private val callBack: RewardVideoAdCallBack?,
    private val context: Activity,
    private val adPosId: String,
    private val fromRewardVideo: Boolean
) : GMInterstitialFullAdListener {

    override fun onInterstitialFullShow() {
        // Zeroing the error count on a successful show makes later failures count again from zero.
        plug.mNewInsertErrorTimes = 0
        plug.mLoadingDialog?.cancel()
        plug.mLoadingDialog = null
        callBack?.onAdShow()
    }

    override fun onInterstitialFullShowFail(adError: AdError) {
        plug.onInterstitialFullAdError(context, adPosId, callBack, adError.message, fromRewardVideo)
    }

    override fun onInterstitialFullClick() {
        callBack?.onAdClicked()
    }

    /*用户关闭*/
    override fun onInterstitialFullClosed() {
        // Closing is what triggers onReward here, whether or not the video completed;
        // onRewardVerify below does nothing.
        callBack?.onReward()
    }

    override fun onVideoComplete() {
        callBack?.onAdComplete()
    }

    override fun onVideoError() {
        plug.onInterstitialFullAdError(context, adPosId, callBack, "onVideoError", fromRewardVideo)
    }

    override fun onSkippedVideo() {
    }

    override fun onAdOpened() {
    }

    override fun onAdLeftApplication() {
    }

    override fun onRewardVerify(rewardItem: RewardItem) {
    }
}
