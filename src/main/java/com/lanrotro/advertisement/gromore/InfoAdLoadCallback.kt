/*
 * Receives a batch of native feed ads. An empty batch or a load failure becomes an error on the
 * optional callback. Otherwise each ad is cached with GMInfoFlowAdHelper, handed to the plug
 * together with the callback, and then asked to render.
 */
package com.lanrotro.advertisement.gromore

import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback
import com.lanrotro.log.KLog
import com.sw.basiclib.advertisement.callback.InfoFlowAdCallBack

class InfoAdLoadCallback internal constructor(
    private val callBack: InfoFlowAdCallBack?,
    private val plug: GroMorePlug
) : GMNativeAdLoadCallback {

    override fun onAdLoaded(ads: List<GMNativeAd>) {
        if (ads.isEmpty()) {
            // An empty list counts as a failure with a fixed message, and nothing is cached.
            callBack?.onError("load info ad: no ad")
            return
        }
        //缓存起来，渲染成功后由 GMInfoFlowAdHelper 取出展示
        for (ad in ads) {
            GMInfoFlowAdHelper.addInfoFlowAd(InfoFlowAdBean(ad))
            // Binding comes before render, so whatever the plug attaches here is in place when
            // that ad's render result arrives.
            plug.bindInfoAdListener(ad, callBack)
            ad.render()
        }
    }

    override fun onAdLoadedFail(adError: AdError) {
        KLog.e("load info ad error : " + adError.code + ", " + adError.message)
        callBack?.onError("load info ad error : ${adError.code}, ${adError.message}")
    }
}
