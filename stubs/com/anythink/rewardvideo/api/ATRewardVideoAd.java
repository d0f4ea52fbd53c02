// Stand-in for the TopOn ad SDK (com.anythink), not served: a reward video that loads on the main looper; show() runs
// the listener through play start → play end → reward → close.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATStandIn;

import java.util.Map;

/**
 * Loads never fail (fixed 30.0 eCPM) and extras are ignored; show needs a ready ad and listener,
 * then fires play start, play end, reward, close only.
 */
public class ATRewardVideoAd {
    static final double ECPM = 30.0;
    private final String placementId;
    private ATRewardVideoExListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setAdListener(ATRewardVideoExListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void load() {
        ATStandIn.load(placementId, ECPM, () -> {
            if (listener != null) {
                listener.onRewardedVideoAdLoaded();
            }
        });
    }

    public boolean isAdReady() {
        return ATStandIn.isReady(placementId);
    }

    public ATAdStatusInfo checkAdStatus() {
        return ATStandIn.status(placementId);
    }

    public void show(Activity activity) {
        show(activity, null);
    }

    public void show(Activity activity, String scenario) {
        ATAdInfo info = ATStandIn.take(placementId);
        if (info == null || listener == null) {
            return;
        }
        ATStandIn.show(placementId,
                () -> listener.onRewardedVideoAdPlayStart(info),
                () -> listener.onRewardedVideoAdPlayEnd(info),
                () -> listener.onReward(info),
                () -> listener.onRewardedVideoAdClosed(info));
    }
}
