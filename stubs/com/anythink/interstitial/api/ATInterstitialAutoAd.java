// Stand-in for the TopOn ad SDK (com.anythink), not served: auto-loaded interstitials (loaded on the main looper and
// reloaded after each show; show runs the listener through show → close).
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATStandIn;

/**
 * Loads each placement at init and after every close at a fixed 15.0 eCPM; show skips with no
 * cached ad, and only show and close events fire.
 */
public class ATInterstitialAutoAd {
    private static ATInterstitialAutoLoadListener sLoadListener;

    public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener listener) {
        sLoadListener = listener;
        for (String placementId : placementIds) {
            autoLoad(placementId);
        }
    }

    private static void autoLoad(String placementId) {
        ATStandIn.load(placementId, ATInterstitial.ECPM, () -> {
            if (sLoadListener != null) {
                sLoadListener.onInterstitialAutoLoaded(placementId);
            }
        });
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public static boolean isAdReady(String placementId) {
        return ATStandIn.isReady(placementId);
    }

    public static ATAdStatusInfo checkAdStatus(String placementId) {
        return ATStandIn.status(placementId);
    }

    public static void show(Activity activity, String placementId, String scenarioId, ATInterstitialAutoEventListener listener) {
        ATAdInfo info = ATStandIn.take(placementId);
        if (info == null) {
            return;
        }
        ATStandIn.show(placementId, () -> listener.onInterstitialAdShow(info), () -> {
            listener.onInterstitialAdClose(info);
            autoLoad(placementId);
        });
    }
}
