/*
 * Maps splash ad events onto a non-null SplashAdCallBack. Clicks and shows pass through, and a
 * show failure is logged and reported as an error string. Skip and dismiss both end in
 * onAdDismissed, so the caller treats either exit the same way.
 */
package com.lanrotro.advertisement.gromore

import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener
import com.lanrotro.log.KLog
import com.sw.basiclib.advertisement.callback.SplashAdCallBack

class SplashAdListener internal constructor(
    private val callBack: SplashAdCallBack
) : GMSplashAdListener {

    override fun onAdClicked() {
        callBack.onAdClicked()
    }

    override fun onAdShow() {
        callBack.onAdShow()
    }

    override fun onAdShowFail(adError: AdError) {
        KLog.e("show splash ad error : " + adError.code + ", " + adError.message)
        callBack.onError("show splash ad error : ${adError.code}, ${adError.message}")
    }

    override fun onAdSkip() {
        callBack.onAdDismissed()
    }

    override fun onAdDismiss() {
        callBack.onAdDismissed()
    }
}
