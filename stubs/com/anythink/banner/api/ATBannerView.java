// Stand-in for the TopOn ad SDK (com.anythink), not served: a banner that loads on the main looper and renders a plain View.
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATStandIn;

import java.util.Map;

/**
 * Loads a fixed 5.0-eCPM ad via ATStandIn, shows a grey view, then calls onBannerLoaded and
 * onBannerShow; extras are ignored and loads never fail.
 */
public class ATBannerView extends FrameLayout {
    private static final double ECPM = 5.0;
    private String placementId;
    private ATBannerExListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void setBannerAdListener(ATBannerExListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ATStandIn.load(placementId, ECPM, () -> {
            ATAdInfo info = ATStandIn.take(placementId);
            if (info == null) {
                return;
            }
            removeAllViews();
            addView(ATStandIn.adView(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            ATStandIn.show(placementId, () -> {
                if (listener != null) {
                    listener.onBannerLoaded();
                }
            }, () -> {
                if (listener != null) {
                    listener.onBannerShow(info);
                }
            });
        });
    }
}
