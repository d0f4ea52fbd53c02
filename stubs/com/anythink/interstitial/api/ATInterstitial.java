// Stand-in for the TopOn ad SDK (com.anythink), not served: an interstitial that loads on the main looper; show() runs
// the listener through show → close.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATStandIn;

/**
 * Loads never fail (fixed 15.0 eCPM); show does nothing without a ready ad or listener, else fires
 * show then close only.
 */
public class ATInterstitial {
    static final double ECPM = 15.0;
    private final String placementId;
    private ATInterstitialExListener listener;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setAdListener(ATInterstitialExListener listener) {
        this.listener = listener;
    }

    public void load() {
        ATStandIn.load(placementId, ECPM, () -> {
            if (listener != null) {
                listener.onInterstitialAdLoaded();
            }
        });
    }

    public boolean isAdReady() {
        return ATStandIn.isReady(placementId);
    }

    public void show(Activity activity) {
        show(activity, null);
    }

    public void show(Activity activity, String scenario) {
        ATAdInfo info = ATStandIn.take(placementId);
        if (info == null || listener == null) {
            return;
        }
        ATStandIn.show(placementId, () -> listener.onInterstitialAdShow(info), () -> listener.onInterstitialAdClose(info));
    }
}
