// Stand-in for the GroMore ad SDK (com.bytedance.msdk), not served: a banner ad slot.
package com.bytedance.msdk.api.v2.slot;

/**
 * Every setter is ignored, unlike the SDK, so all built slots are alike.
 */
public class GMAdSlotBanner extends GMAdSlotBase {
    private GMAdSlotBanner() {
    }

    public static class Builder {
        public Builder setBannerSize(int bannerSize) {
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            return this;
        }

        public Builder setRefreshTime(int refreshTime) {
            return this;
        }

        public Builder setBidNotify(boolean bidNotify) {
            return this;
        }

        public Builder setAllowShowCloseBtn(boolean allow) {
            return this;
        }

        public Builder setDownloadType(int type) {
            return this;
        }

        public GMAdSlotBanner build() {
            return new GMAdSlotBanner();
        }
    }
}
