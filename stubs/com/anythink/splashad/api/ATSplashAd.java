// Stand-in for the TopOn ad SDK (com.anythink), not served: a splash ad that loads on the main looper, renders a plain
// View into the app's container and runs the listener through show → dismiss.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATStandIn;

public class ATSplashAd {
    private static final double ECPM = 10.0;
    private final String placementId;
    private ATSplashAdListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout, String defaultAdSourceConfig) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setAdListener(ATSplashAdListener listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return ATStandIn.isReady(placementId);
    }

    public void loadAd() {
        ATStandIn.load(placementId, ECPM, () -> {
            if (listener != null) {
                listener.onAdLoaded(false);
            }
        });
    }

    public void show(Activity activity, ViewGroup container) {
        ATAdInfo info = ATStandIn.take(placementId);
        if (info == null || listener == null) {
            return;
        }
        container.removeAllViews();
        container.addView(ATStandIn.adView(activity), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ATStandIn.show(placementId, () -> listener.onAdShow(info), () -> listener.onAdDismiss(info, new ATSplashAdExtraInfo()));
    }
}
