package com.sw.basiclib.advertisement.callback

interface SplashAdCallBack : BaseAdCallBack {
    /**
     * 广告消失回调
     */
    fun onAdDismissed()
}
