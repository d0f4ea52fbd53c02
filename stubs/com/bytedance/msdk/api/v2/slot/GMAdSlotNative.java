// Stand-in for the GroMore ad SDK (com.bytedance.msdk), not served: a native (express) ad slot (how many ads, their size).
package com.bytedance.msdk.api.v2.slot;

import com.bytedance.msdk.api.AdmobNativeAdOptions;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotBaiduOption;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;

/**
 * Only the ad count (default 1) and image size are kept; style, bid, download and network setters
 * are ignored, unlike the SDK, and width and height stay 0 unless set.
 */
public class GMAdSlotNative extends GMAdSlotBase {
    private final int adCount;
    private final int width;
    private final int height;

    private GMAdSlotNative(Builder builder) {
        adCount = builder.adCount;
        width = builder.width;
        height = builder.height;
    }

    public int getAdCount() {
        return adCount;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public static class Builder {
        private int adCount = 1;
        private int width;
        private int height;

        public Builder setAdmobNativeAdOptions(AdmobNativeAdOptions options) {
            return this;
        }

        public Builder setAdStyleType(int adStyleType) {
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public Builder setBidNotify(boolean bidNotify) {
            return this;
        }

        public Builder setGMAdSlotBaiduOption(GMAdSlotBaiduOption option) {
            return this;
        }

        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption option) {
            return this;
        }

        public Builder setDownloadType(int type) {
            return this;
        }

        public GMAdSlotNative build() {
            return new GMAdSlotNative(this);
        }
    }
}
