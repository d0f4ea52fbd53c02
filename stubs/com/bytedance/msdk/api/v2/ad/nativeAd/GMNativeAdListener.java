// Stand-in for the GroMore ad SDK (com.bytedance.msdk), not served: the native ad events.
package com.bytedance.msdk.api.v2.ad.nativeAd;

public interface GMNativeAdListener {
    void onAdClick();

    void onAdShow();
}
