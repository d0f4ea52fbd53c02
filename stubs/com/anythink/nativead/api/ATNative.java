// Stand-in for the TopOn ad SDK (com.anythink), not served: native ad requests (loaded on the main looper).
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATStandIn;

import java.util.Map;

/**
 * Requests never fail and cache a fixed 8.0-eCPM ad; extras are ignored; getNativeAd removes that
 * ad, or gives null.
 */
public class ATNative {
    private static final double ECPM = 8.0;
    private final Context context;
    private final String placementId;
    private final ATNativeNetworkListener listener;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void makeAdRequest() {
        ATStandIn.load(placementId, ECPM, listener::onNativeAdLoaded);
    }

    public ATAdStatusInfo checkAdStatus() {
        return ATStandIn.status(placementId);
    }

    public NativeAd getNativeAd(String scenarioId) {
        ATAdInfo info = ATStandIn.take(placementId);
        return info == null ? null : new NativeAd(context, info);
    }
}
