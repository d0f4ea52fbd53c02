/*
 * Counts rewarded videos watched to speed up a zero-bidding order. Each reward increments the
 * activity's watchNum, saves it under the activity's biddingWatchNum key, and updates the tip text
 * and button.
 */
package com.pritania.core.zero_bidding

import com.pritania.R
import com.pritania.util.ViewUtils
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls
import com.sw.basiclib.utils.SPUtils

/**
 * 零元竞拍订单--激励视频回调
 */
class OrderSpeedUpRewardCallBack internal constructor(
    private val activity: ZeroBiddingOrderActivity
) : RewardVideoAdCallBackImpls() {

    override fun onReward() {
        activity.watchNum += 1
        SPUtils.put(activity.biddingWatchNum, activity.watchNum)

        // The sprint record is requested only when the count reaches exactly 5, not again on later
        // rewards. From 5 upward the button turns grey with the video icon; below 5 the tip shows
        // progress such as 3/5.
        if (activity.watchNum == 5) {
            activity.viewModel.getSprintRecord(activity.orderId)
        }
        if (activity.watchNum >= 5) {
            activity.tvOrderWatchTitle.text = "小贴士:加速成功,第二天可查看最新进度"
            activity.tvOrderAddSpeed.setBackgroundResource(R.mipmap.btn_small_gray)
            ViewUtils.setDrawLeft(
                activity, R.mipmap.ic_watch_video_white, activity.tvOrderAddSpeed
            )
        } else {
            activity.tvOrderWatchTitle.text = "小贴士:观看${activity.watchNum}/5次广告,加快进度"
        }
    }
}
