/*
 * Forwards banner display events from the mediation SDK to an optional BaseAdCallBack. Clicks and
 * shows pass straight through, and a show failure becomes an onError string holding the SDK code
 * and message. Open, leave-application and close events are dropped.
 */
package com.lanrotro.advertisement.gromore

import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener
import com.sw.basiclib.advertisement.callback.BaseAdCallBack

class BannerAdListener internal constructor(
    private val callBack: BaseAdCallBack?
) : GMBannerAdListener {

    override fun onAdOpened() {
    }

    override fun onAdLeftApplication() {
    }

    override fun onAdClosed() {
    }

    override fun onAdClicked() {
        callBack?.onAdClicked()
    }

    override fun onAdShow() {
        callBack?.onAdShow()
    }

    override fun onAdShowFail(adError: AdError) {
        callBack?.onError("show banner ad error : ${adError.code}, ${adError.message}")
    }
}
