/*
 * Handles the banner load result. On failure it logs, hides the container and reports an error
 * string to the optional callback. On success it reads the banner view from the plug's
 * mTTBannerViewAd and places it in the container, so that field must be set before loading
 * finishes.
 */
package com.lanrotro.advertisement.gromore

import android.view.View
import android.view.ViewGroup
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback
import com.lanrotro.log.KLog
import com.sw.basiclib.advertisement.callback.BaseAdCallBack

class BannerAdLoadCallback internal constructor(
    private val callBack: BaseAdCallBack?,
    /**
     * 广告展示的 具体位置
     */
    private val container: ViewGroup,
    private val plug: GroMorePlug
) : GMBannerAdLoadCallback {

    override fun onAdFailedToLoad(adError: AdError) {
        KLog.e("load banner ad error : " + adError.code + ", " + adError.message)
        container.visibility = View.GONE
        callBack?.onError("load banner ad error : ${adError.code}, ${adError.message}")
    }

    override fun onAdLoaded() {
        // If the plug holds no banner ad or view, the load is ignored and the container keeps its
        // old state.
        val bannerView = plug.mTTBannerViewAd?.bannerView ?: return
        // Clearing first keeps a single banner across reloads, and making the container visible
        // undoes the GONE set by an earlier failed load.
        container.removeAllViews()
        container.visibility = View.VISIBLE
        container.addView(bannerView)
    }
}
