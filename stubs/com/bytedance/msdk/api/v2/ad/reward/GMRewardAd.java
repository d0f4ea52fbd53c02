// Stand-in for the GroMore ad SDK (com.bytedance.msdk), not served: a reward video that loads (loaded, then cached) on the
// main looper; showRewardAd runs the listener through show → video complete → reward verify → close.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.GMStandIn;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads never fail and the eCPM is fixed at 3000 fen; showRewardAd plays no video, unlike GroMore,
 * and only posts show, complete, an always-verified reward with the slot's amount and name, then
 * close.
 */
public class GMRewardAd {
    private final GMAdEcpmInfo ecpmInfo;
    private GMRewardedAdListener listener;
    private GMAdSlotRewardVideo adSlot;
    private boolean ready;

    public GMRewardAd(Activity activity, String adUnitId) {
        this.ecpmInfo = GMStandIn.ecpm(adUnitId, "3000");
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotRewardVideo adSlot, GMRewardedAdLoadCallback callback) {
        this.adSlot = adSlot;
        GMStandIn.events(() -> {
            ready = true;
            callback.onRewardVideoAdLoad();
        }, callback::onRewardVideoCached);
    }

    public boolean isReady() {
        return ready;
    }

    public void showRewardAd(Activity activity) {
        if (!ready || listener == null) {
            return;
        }
        ready = false;
        final GMRewardedAdListener shown = listener;
        final RewardItem rewardItem = new RewardItem() {
            @Override
            public boolean rewardVerify() {
                return true;
            }

            @Override
            public float getAmount() {
                return adSlot.getRewardAmount();
            }

            @Override
            public String getRewardName() {
                return adSlot.getRewardName();
            }

            @Override
            public Map<String, Object> getCustomData() {
                return new HashMap<>();
            }
        };
        GMStandIn.events(shown::onRewardedAdShow, shown::onVideoComplete, () -> shown.onRewardVerify(rewardItem), shown::onRewardedAdClosed);
    }

    public GMAdEcpmInfo getShowEcpm() {
        return ecpmInfo;
    }

    public void destroy() {
        ready = false;
    }
}
