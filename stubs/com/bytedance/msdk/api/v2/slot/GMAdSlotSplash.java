// Stand-in for the GroMore ad SDK (com.bytedance.msdk), not served: a splash ad slot.
package com.bytedance.msdk.api.v2.slot;

/**
 * Every setter, timeout included, is ignored, so each built slot is identical, unlike the SDK's.
 */
public class GMAdSlotSplash extends GMAdSlotBase {
    private GMAdSlotSplash() {
    }

    public static class Builder {
        public Builder setImageAdSize(int width, int height) {
            return this;
        }

        public Builder setSplashPreLoad(boolean preLoad) {
            return this;
        }

        public Builder setTimeOut(int timeOut) {
            return this;
        }

        public Builder setBidNotify(boolean bidNotify) {
            return this;
        }

        public Builder setUseSurfaceView(boolean useSurfaceView) {
            return this;
        }

        public Builder setSplashButtonType(int type) {
            return this;
        }

        public Builder setDownloadType(int type) {
            return this;
        }

        public GMAdSlotSplash build() {
            return new GMAdSlotSplash();
        }
    }
}
