// Stand-in for the GroMore ad SDK (com.bytedance.msdk), not served; this helper is the stand-in's own (not a GroMore
// class): ad events delivered one by one on the main looper, the eCPM info, and the plain View an ad renders.
package com.bytedance.msdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class GMStandIn {
    private GMStandIn() {
    }

    /** Runs each event in its own main-looper turn, in order. */
    public static void events(Runnable... events) {
        post(events, 0);
    }

    private static void post(Runnable[] events, int index) {
        new Handler(Looper.getMainLooper()).post(() -> {
            events[index].run();
            if (index < events.length - 1) {
                post(events, index + 1);
            }
        });
    }

    /** The shown ad's info; preEcpm in fen, as GroMore reports it. */
    public static GMAdEcpmInfo ecpm(String adUnitId, String preEcpm) {
        return new GMAdEcpmInfo("pangle", adUnitId, preEcpm, 0);
    }

    /** A plain ad View; onShown runs when it is put on screen. */
    public static View adView(Context context, Runnable onShown) {
        TextView view = new TextView(context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                if (onShown != null) {
                    onShown.run();
                }
            }
        };
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }
}
