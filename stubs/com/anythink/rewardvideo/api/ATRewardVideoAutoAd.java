// Stand-in for the TopOn ad SDK (com.anythink), not served: auto-loaded reward videos (loaded on the main looper and
// reloaded after each show; show runs the listener through play start → play end → reward → close).
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATStandIn;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Placements load at init and after each close at a fixed 30.0 eCPM; checkValidAdCaches lists at
 * most that one ad; show skips when none is cached, else fires play start, play end, reward and
 * close; extras are ignored.
 */
public class ATRewardVideoAutoAd {
    private static ATRewardVideoAutoLoadListener sLoadListener;

    public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
        sLoadListener = listener;
        for (String placementId : placementIds) {
            autoLoad(placementId);
        }
    }

    private static void autoLoad(String placementId) {
        ATStandIn.load(placementId, ATRewardVideoAd.ECPM, () -> {
            if (sLoadListener != null) {
                sLoadListener.onRewardVideoAutoLoaded(placementId);
            }
        });
    }

    public static void setLocalExtra(String placementId, Map<String, Object> localExtra) {
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public static boolean isAdReady(String placementId) {
        return ATStandIn.isReady(placementId);
    }

    public static ATAdStatusInfo checkAdStatus(String placementId) {
        return ATStandIn.status(placementId);
    }

    public static List<ATAdInfo> checkValidAdCaches(String placementId) {
        List<ATAdInfo> caches = new ArrayList<>();
        ATAdInfo info = ATStandIn.status(placementId).getATTopAdInfo();
        if (info != null) {
            caches.add(info);
        }
        return caches;
    }

    public static void show(Activity activity, String placementId, String scenarioId, ATRewardVideoAutoEventListener listener) {
        ATAdInfo info = ATStandIn.take(placementId);
        if (info == null) {
            return;
        }
        ATStandIn.show(placementId,
                () -> listener.onRewardedVideoAdPlayStart(info),
                () -> listener.onRewardedVideoAdPlayEnd(info),
                () -> listener.onReward(info),
                () -> {
                    listener.onRewardedVideoAdClosed(info);
                    autoLoad(placementId);
                });
    }
}
