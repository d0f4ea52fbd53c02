package com.sw.advertisement.topon.listener;

import android.util.Log;

import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener;

public class AutoInterstitialLoadListener implements ATInterstitialAutoLoadListener {

    private final String TAG = getClass().getSimpleName();

    @Override
    public void onInterstitialAutoLoaded(String s) {
    }

    @Override
    public void onInterstitialAutoLoadFail(String placementId, AdError adError) {
        Log.e(TAG, "onInterstitialAutoLoadFail placementId:" + placementId + ", " + adError.getFullErrorInfo());
    }

}
