package com.sw.advertisement.topon.listener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.banner.api.ATBannerExListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.sw.advertisement.topon.TopOnHelper;
import com.sw.basiclib.advertisement.base.AdType;
import com.sw.basiclib.advertisement.callback.BaseAdCallBack;
import com.sw.basiclib.analysis.appstore.AppStoreTfHelper;
import com.sw.basiclib.analysis.other_cpm_report.OtherCpmReportHelper;

public class BannerListener implements ATBannerExListener {

    private BaseAdCallBack callBack;
    private ViewGroup container;

    public BannerListener(ViewGroup container, BaseAdCallBack callBack) {
        this.container = container;
        this.callBack = callBack;
    }

    @Override
    public void onDeeplinkCallback(boolean b, ATAdInfo atAdInfo, boolean b1) {

    }

    @Override
    public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

    }

    @Override
    public void onBannerFailed(AdError adError) {
        if (callBack != null) {
            callBack.onError(adError.getFullErrorInfo());
        }
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBannerClicked(ATAdInfo atAdInfo) {
        if (callBack != null) {
            callBack.onAdClicked();
        }
    }

    @Override
    public void onBannerLoaded() {
    }

    @Override
    public void onBannerShow(ATAdInfo atAdInfo) {
        if (callBack != null) {
            callBack.onAdShow();
        }

        OtherCpmReportHelper.addCpmInfo(String.valueOf(TopOnHelper.getEcpm(atAdInfo)), AdType.BANNER);
        AppStoreTfHelper.addOtherCpmInfo(String.valueOf(TopOnHelper.getEcpm(atAdInfo)), AdType.BANNER);
    }


    @Override
    public void onBannerClose(ATAdInfo atAdInfo) {
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {

    }

    @Override
    public void onBannerAutoRefreshFail(AdError adError) {

    }
}
