package com.sw.basiclib.advertisement.callback

interface RewardVideoAdCallBack : BaseAdCallBack {
    /**
     * 广告播放完成回调
     */
    fun onAdComplete()

    /**
     * 获得奖励
     */
    fun onReward()
}
