/*
 * Handles the splash load outcome for an ad held in a shared AtomicReference. Failures and
 * timeouts become errors on the callback. A successful load shows the referenced ad in the given
 * container and logs its network details, so the caller must fill the reference before loading
 * completes or success does nothing.
 */
package com.lanrotro.advertisement.gromore

import android.view.ViewGroup
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback
import com.lanrotro.log.KLog
import com.sw.basiclib.advertisement.callback.SplashAdCallBack
import java.util.concurrent.atomic.AtomicReference

class SplashAdLoadCallback internal constructor(
    private val callBack: SplashAdCallBack,
    private val mTTSplashAd: AtomicReference<GMSplashAd?>,
    /**
     * 广告展示的 具体位置
     */
    private val adContainer: ViewGroup
) : GMSplashAdLoadCallback {

    override fun onSplashAdLoadFail(adError: AdError) {
        KLog.e("load splash ad error : " + adError.code + ", " + adError.message)
        callBack.onError("load splash ad error : ${adError.code}, ${adError.message}")
    }

    override fun onSplashAdLoadSuccess() {
        // With an empty reference a successful load shows nothing and calls no callback.
        if (mTTSplashAd.get() != null) {
            mTTSplashAd.get()!!.showAd(adContainer)
            KLog.e(
                "adNetworkPlatformId: " + mTTSplashAd.get()!!.adNetworkPlatformId + "   " +
                        "adNetworkRitId：" + mTTSplashAd.get()!!.adNetworkRitId + "   preEcpm: " + mTTSplashAd.get()!!.preEcpm
            )
        }
    }

    /**
     * 开屏广告加载超时回调
     */
    override fun onAdLoadTimeout() {
        KLog.e("开屏广告加载超时.......")
        // A timeout reaches the caller through onError with the fixed text onAdLoadTimeout, the
        // same path as a load failure.
        callBack.onError("onAdLoadTimeout")
    }
}
