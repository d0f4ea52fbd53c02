/*
 * Relays events for one native feed ad to an optional InfoFlowAdCallBack. Each show also records
 * the ad's eCPM with two reporting helpers under the INFO_FLOW type. Render failures become error
 * strings, and render success hands the ad's express view to the callback.
 */
package com.lanrotro.advertisement.gromore

import android.view.View
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener
import com.sw.basiclib.advertisement.base.AdType
import com.sw.basiclib.advertisement.callback.InfoFlowAdCallBack
import com.sw.basiclib.analysis.appstore.AppStoreTfHelper
import com.sw.basiclib.analysis.other_cpm_report.OtherCpmReportHelper

class InfoAdListener internal constructor(
    private val callBack: InfoFlowAdCallBack?,
    private val ad: GMNativeAd
) : GMNativeExpressAdListener {

    override fun onAdClick() {
        callBack?.onAdClicked()
    }

    override fun onAdShow() {
        callBack?.onAdShow()
        // The show-time eCPM is converted once by GmHelper, and the same value goes to both
        // reports.
        val ecpm = GmHelper.getEcpm(ad.showEcpm)
        OtherCpmReportHelper.addCpmInfo(ecpm, AdType.INFO_FLOW)
        AppStoreTfHelper.addOtherCpmInfo(ecpm, AdType.INFO_FLOW)
    }

    override fun onRenderFail(view: View?, msg: String?, code: Int) {
        callBack?.onError("render info ad error : $code, $msg")
    }

    override fun onRenderSuccess(width: Float, height: Float) {
        // The callback hears of success only when the ad has an express view; a null view is
        // dropped without notice.
        ad.expressView?.let { callBack?.onRenderSuccess(it) }
    }
}
