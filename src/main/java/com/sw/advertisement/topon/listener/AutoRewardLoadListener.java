package com.sw.advertisement.topon.listener;

import android.util.Log;

import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener;
import com.sw.advertisement.topon.TopOnHelper;
import com.sw.advertisement.topon.TopOnWaterfallFlowGroupHelper;

public class AutoRewardLoadListener implements ATRewardVideoAutoLoadListener {

    private final String TAG = getClass().getSimpleName();

    @Override
    public void onRewardVideoAutoLoaded(String s) {

        ATAdStatusInfo atAdStatusInfo = ATRewardVideoAutoAd.checkAdStatus(s);
        if (atAdStatusInfo.isReady() && atAdStatusInfo.getATTopAdInfo() != null) {
            Log.e(TAG, "onRewardVideoAutoLoaded syncEcpm:" + atAdStatusInfo.getATTopAdInfo().toString());
            Log.e(TAG, "adn:" + TopOnHelper.getAdn(atAdStatusInfo.getATTopAdInfo()) + " cpm:" + TopOnHelper.getEcpm(atAdStatusInfo.getATTopAdInfo()));

            TopOnWaterfallFlowGroupHelper.checkWaterfallFlowGroup(TopOnHelper.getEcpm(atAdStatusInfo.getATTopAdInfo()));
        }
    }

    @Override
    public void onRewardVideoAutoLoadFail(String s, AdError adError) {
        Log.e(TAG, "onRewardVideoAutoLoadFail placementId:" + s + ", " + adError.getFullErrorInfo());
    }

}
