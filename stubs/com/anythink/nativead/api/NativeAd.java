// Stand-in for the TopOn ad SDK (com.anythink), not served: a native ad that renders a plain View into the app's
// ATNativeAdView; prepare() reports the impression on the main looper, a tap on the View the click.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATStandIn;

public class NativeAd {
    private final ATAdInfo info;
    private final View adView;
    private ATNativeEventListener eventListener;

    NativeAd(Context context, ATAdInfo info) {
        this.info = info;
        this.adView = ATStandIn.adView(context);
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
    }

    public void renderAdContainer(ATNativeAdView view, ATNativeAdRenderer renderer) {
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        view.removeAllViews();
        view.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        adView.setOnClickListener(v -> {
            if (eventListener != null) {
                eventListener.onAdClicked(view, info);
            }
        });
    }

    public void prepare(ATNativeAdView view, FrameLayout.LayoutParams closeViewParams) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (eventListener != null) {
                eventListener.onAdImpressed(view, info);
            }
        });
    }

    public void destory() {
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}
