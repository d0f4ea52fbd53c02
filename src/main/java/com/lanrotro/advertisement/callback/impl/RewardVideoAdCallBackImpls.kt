package com.lanrotro.advertisement.callback.impl

import com.lanrotro.advertisement.callback.RewardVideoAdCallBack

abstract class RewardVideoAdCallBackImpls : RewardVideoAdCallBack {
    override fun onError(errorMessage: String) {
    }

    override fun onAdShow() {
    }

    override fun onAdComplete() {
    }

    override fun onAdClicked() {
    }
}
