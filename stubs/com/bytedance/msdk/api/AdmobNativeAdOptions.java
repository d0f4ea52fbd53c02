// Stand-in for the GroMore ad SDK (com.bytedance.msdk), not served: AdMob native options (no AdMob here).
package com.bytedance.msdk.api;

public class AdmobNativeAdOptions {
    public AdmobNativeAdOptions setAdChoicesPlacement(int placement) {
        return this;
    }

    public AdmobNativeAdOptions setRequestMultipleImages(boolean requestMultipleImages) {
        return this;
    }

    public AdmobNativeAdOptions setReturnUrlsForImageAssets(boolean returnUrls) {
        return this;
    }
}
