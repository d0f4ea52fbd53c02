package com.sw.advertisement.topon.listener;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;
import com.sw.advertisement.topon.TopOnHelper;
import com.sw.basiclib.advertisement.base.AdType;
import com.sw.basiclib.advertisement.callback.SplashAdCallBack;
import com.sw.basiclib.analysis.appstore.AppStoreTfHelper;
import com.sw.basiclib.analysis.other_cpm_report.OtherCpmReportHelper;
import com.sw.basiclib.utils.ObjectUtil;

public class SplashListener implements ATSplashAdListener {

    private final String TAG = getClass().getSimpleName();

    private ATSplashAd splashAd;
    private Activity activity;
    private ViewGroup container;
    private SplashAdCallBack callback;

    public SplashListener(ATSplashAd splashAd, Activity activity, ViewGroup container, SplashAdCallBack callback) {
        this.splashAd = splashAd;
        this.activity = activity;
        this.container = container;
        this.callback = callback;
    }


    @Override
    public void onAdLoaded(boolean isTimeout) {
        if (!isTimeout) {
            if (!ObjectUtil.isAnyBlank(splashAd, activity, container)) {
                splashAd.show(activity, container);
            }
        }
    }

    @Override
    public void onAdLoadTimeout() {
        if (callback != null) {
            callback.onError("timeout");
        }
    }

    @Override
    public void onNoAdError(AdError adError) {
        Log.d(TAG, "onNoAdError:" + adError.getFullErrorInfo());
        if (callback != null) {
            callback.onError(adError.getFullErrorInfo());
        }
    }

    @Override
    public void onAdShow(ATAdInfo atAdInfo) {
        if (callback != null) {
            callback.onAdShow();
        }

        OtherCpmReportHelper.addCpmInfo(String.valueOf(TopOnHelper.getEcpm(atAdInfo)), AdType.SPLASH);
        AppStoreTfHelper.addOtherCpmInfo(String.valueOf(TopOnHelper.getEcpm(atAdInfo)), AdType.SPLASH);

    }

    @Override
    public void onAdClick(ATAdInfo atAdInfo) {
        if (callback != null) {
            callback.onAdClicked();
        }

    }

    @Override
    public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
        if (callback != null) {
            callback.onAdDismissed();
        }
    }
}
