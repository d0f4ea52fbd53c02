package com.sw.basiclib.advertisement.callback.impl

import com.sw.basiclib.advertisement.callback.SplashAdCallBack

abstract class SplashAdCallBackImpls : SplashAdCallBack {
    override fun onAdShow() {
    }

    override fun onAdClicked() {
    }
}
