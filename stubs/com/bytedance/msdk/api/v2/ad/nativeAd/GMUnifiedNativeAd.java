// Stand-in for the GroMore ad SDK (com.bytedance.msdk), not served: native ad requests, answered on the main looper with
// the slot's number of ads.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;

import com.bytedance.msdk.api.GMStandIn;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.ArrayList;
import java.util.List;

public class GMUnifiedNativeAd {
    private final Context context;
    private final String adUnitId;

    public GMUnifiedNativeAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotNative adSlot, GMNativeAdLoadCallback callback) {
        GMStandIn.events(() -> {
            List<GMNativeAd> ads = new ArrayList<>();
            for (int i = 0; i < adSlot.getAdCount(); i++) {
                ads.add(new GMNativeAd(context, adUnitId, adSlot.getWidth(), adSlot.getHeight()));
            }
            callback.onAdLoaded(ads);
        });
    }

    public void destroy() {
    }
}
