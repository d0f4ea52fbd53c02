// Stand-in for the GroMore ad SDK (com.bytedance.msdk), not served: an interstitial/full-screen ad that loads (loaded, then
// cached) on the main looper; showAd runs the listener through show → close.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.GMStandIn;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

/**
 * Loads never fail and the eCPM is fixed at 1500 fen; showAd displays nothing, unlike GroMore's
 * full-screen ad, and only posts show then close.
 */
public class GMInterstitialFullAd {
    private final GMAdEcpmInfo ecpmInfo;
    private GMInterstitialFullAdListener listener;
    private boolean ready;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        this.ecpmInfo = GMStandIn.ecpm(adUnitId, "1500");
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotInterstitialFull adSlot, GMInterstitialFullAdLoadCallback callback) {
        GMStandIn.events(() -> {
            ready = true;
            callback.onInterstitialFullAdLoad();
        }, callback::onInterstitialFullCached);
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(Activity activity) {
        if (!ready || listener == null) {
            return;
        }
        ready = false;
        final GMInterstitialFullAdListener shown = listener;
        GMStandIn.events(shown::onInterstitialFullShow, shown::onInterstitialFullClosed);
    }

    public GMAdEcpmInfo getShowEcpm() {
        return ecpmInfo;
    }

    public void destroy() {
        ready = false;
    }
}
