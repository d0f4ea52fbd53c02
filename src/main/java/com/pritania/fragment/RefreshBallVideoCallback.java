/*
 * A reward-video callback that, once the reward is granted, asks the owning fragment to refresh
 * its ball status. It handles no other ad events.
 */
package com.pritania.fragment;

import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;

class RefreshBallVideoCallback extends RewardVideoAdCallBackImpls {
    final FreeFragment fragment;

    RefreshBallVideoCallback(FreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReward() {
        fragment.refreshBallStatus();
    }
}
