// Stand-in for the TopOn ad SDK (com.anythink), not served; this helper is the stand-in's own (not a TopOn class): the
// SDK-wide ad cache per placement, ad events delivered one by one on the main looper, and the plain View an ad renders.
package com.anythink.core.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ATStandIn {
    private static final Map<String, ATAdInfo> CACHE = Collections.synchronizedMap(new HashMap<>());
    private static final Set<String> SHOWING = Collections.synchronizedSet(new HashSet<>());

    private ATStandIn() {
    }

    /** Loads an ad for the placement (cached with its eCPM), then runs onLoaded, on the main looper. */
    public static void load(String placementId, double ecpm, Runnable onLoaded) {
        final boolean cached = CACHE.containsKey(placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!cached) {
                CACHE.put(placementId, new ATAdInfo(placementId, ecpm));
            }
            onLoaded.run();
        });
    }

    public static boolean isReady(String placementId) {
        return CACHE.containsKey(placementId);
    }

    public static ATAdStatusInfo status(String placementId) {
        ATAdInfo info = CACHE.get(placementId);
        return new ATAdStatusInfo(info != null, info);
    }

    /** Takes the cached ad of the placement out to show it; null when none is ready or one is on screen. */
    public static ATAdInfo take(String placementId) {
        if (SHOWING.contains(placementId)) {
            return null;
        }
        return CACHE.remove(placementId);
    }

    /** Shows an ad: each event runs in its own main-looper turn, in order; the placement is on screen until the last. */
    public static void show(String placementId, Runnable... events) {
        SHOWING.add(placementId);
        post(placementId, events, 0);
    }

    private static void post(String placementId, Runnable[] events, int index) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (index == events.length - 1) {
                SHOWING.remove(placementId);
            }
            events[index].run();
            if (index < events.length - 1) {
                post(placementId, events, index + 1);
            }
        });
    }

    public static View adView(Context context) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }
}
