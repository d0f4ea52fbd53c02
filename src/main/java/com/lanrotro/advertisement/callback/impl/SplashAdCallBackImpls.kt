package com.lanrotro.advertisement.callback.impl

import com.lanrotro.advertisement.callback.SplashAdCallBack

abstract class SplashAdCallBackImpls : SplashAdCallBack {
    override fun onAdShow() {
    }

    override fun onAdClicked() {
    }
}
