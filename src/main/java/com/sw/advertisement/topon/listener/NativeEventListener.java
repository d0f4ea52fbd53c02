package com.sw.advertisement.topon.listener;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;
import com.sw.advertisement.topon.TopOnHelper;
import com.sw.basiclib.advertisement.base.AdType;
import com.sw.basiclib.advertisement.callback.BaseAdCallBack;
import com.sw.basiclib.analysis.appstore.AppStoreTfHelper;
import com.sw.basiclib.analysis.other_cpm_report.OtherCpmReportHelper;

public class NativeEventListener implements ATNativeEventListener {

    private BaseAdCallBack callBack;

    public NativeEventListener(BaseAdCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {

        if (callBack != null) {
            callBack.onAdShow();
        }

        OtherCpmReportHelper.addCpmInfo(String.valueOf(TopOnHelper.getEcpm(atAdInfo)), AdType.INFO_FLOW);
        AppStoreTfHelper.addOtherCpmInfo(String.valueOf(TopOnHelper.getEcpm(atAdInfo)), AdType.INFO_FLOW);
    }

    @Override
    public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {

        if (callBack != null) {
            callBack.onAdClicked();
        }
    }

    @Override
    public void onAdVideoStart(ATNativeAdView atNativeAdView) {

    }

    @Override
    public void onAdVideoProgress(ATNativeAdView atNativeAdView, int i) {

    }

    @Override
    public void onAdVideoEnd(ATNativeAdView atNativeAdView) {

    }
}
