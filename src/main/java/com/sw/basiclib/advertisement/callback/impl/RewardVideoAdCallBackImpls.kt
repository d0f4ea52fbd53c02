package com.sw.basiclib.advertisement.callback.impl

import com.sw.basiclib.advertisement.callback.RewardVideoAdCallBack

abstract class RewardVideoAdCallBackImpls : RewardVideoAdCallBack {
    /**
     * 已获得奖励，或已回调过 onClose
     */
    private var finished = false

    override fun onError(errorMessage: String) {
        if (!finished) {
            finished = true
            onClose()
        }
    }

    override fun onAdShow() {
    }

    override fun onAdComplete() {
    }

    override fun onAdClicked() {
    }

    override fun onReward() {
        finished = true
    }

    /**
     * 广告没有给出奖励就结束了（加载或播放失败）
     */
    open fun onClose() {
    }
}
