// Stand-in for the GroMore ad SDK (com.bytedance.msdk), not served: an express native ad; render() reports its size on the
// main looper, its express View is a plain View that reports onAdShow when put on screen.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.GMStandIn;
import com.bytedance.msdk.api.v2.GMDislikeCallback;

public class GMNativeAd {
    private final GMAdEcpmInfo ecpmInfo;
    private final float width;
    private final float height;
    private GMNativeAdListener listener;
    private View expressView;

    GMNativeAd(Context context, String adUnitId, float width, float height) {
        this.ecpmInfo = GMStandIn.ecpm(adUnitId, "800");
        this.width = width;
        this.height = height;
        this.expressView = GMStandIn.adView(context, () -> {
            if (listener != null) {
                listener.onAdShow();
            }
        });
    }

    public void setNativeAdListener(GMNativeAdListener listener) {
        this.listener = listener;
    }

    public boolean isExpressAd() {
        return true;
    }

    public void render() {
        GMStandIn.events(() -> {
            if (listener instanceof GMNativeExpressAdListener) {
                ((GMNativeExpressAdListener) listener).onRenderSuccess(width, height);
            }
        });
    }

    public View getExpressView() {
        return expressView;
    }

    public boolean hasDislike() {
        return false;
    }

    public void setDislikeCallback(Activity activity, GMDislikeCallback callback) {
    }

    public GMAdEcpmInfo getShowEcpm() {
        return ecpmInfo;
    }

    public void destroy() {
        expressView = null;
    }
}
