// Stand-in for the GroMore ad SDK (com.bytedance.msdk), not served: a splash ad that loads on the main looper, renders a
// plain View into the app's container and runs the listener through show → dismiss.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.GMStandIn;
import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

/**
 * Loading ignores its arguments and always succeeds, never failing or timing out as the SDK can;
 * showAd adds a plain view and fires show then dismiss, and destroy does nothing.
 */
public class GMSplashAd {
    private final Activity activity;
    private final GMAdEcpmInfo ecpmInfo;
    private GMSplashAdListener listener;
    private boolean ready;

    public GMSplashAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.ecpmInfo = GMStandIn.ecpm(adUnitId, "1000");
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotSplash adSlot, GMNetworkRequestInfo networkRequestInfo, GMSplashAdLoadCallback callback) {
        GMStandIn.events(() -> {
            ready = true;
            callback.onSplashAdLoadSuccess();
        });
    }

    public void showAd(ViewGroup container) {
        if (!ready) {
            return;
        }
        ready = false;
        container.removeAllViews();
        container.addView(GMStandIn.adView(activity, null), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        GMStandIn.events(() -> {
            if (listener != null) {
                listener.onAdShow();
            }
        }, () -> {
            if (listener != null) {
                listener.onAdDismiss();
            }
        });
    }

    public int getAdNetworkPlatformId() {
        return 1;
    }

    public String getAdNetworkRitId() {
        return ecpmInfo.getAdNetworkRitId();
    }

    public String getPreEcpm() {
        return ecpmInfo.getPreEcpm();
    }

    public GMAdEcpmInfo getShowEcpm() {
        return ecpmInfo;
    }

    public void destroy() {
    }
}
