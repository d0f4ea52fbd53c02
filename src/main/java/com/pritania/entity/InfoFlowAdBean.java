package com.pritania.entity;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class InfoFlowAdBean {
    private View adView;//穿山甲返回的view

    public View getAdView() {
        return adView;
    }

    public void setAdView(View adView) {
        this.adView = adView;
    }

    private TTNativeExpressAd ad;

    public TTNativeExpressAd getAd() {
        return ad;
    }

    public void setAd(TTNativeExpressAd ad) {
        this.ad = ad;
    }
}
