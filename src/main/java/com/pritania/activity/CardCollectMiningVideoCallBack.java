/*
 * Rewarded video callback for the card collect screen. It overrides only onReward, which calls the
 * activity's videoResult; every other event keeps the RewardVideoAdCallBackImpls behaviour.
 */
package com.pritania.activity;

import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;

/**
 * 激励广告回调
 */
class CardCollectMiningVideoCallBack extends RewardVideoAdCallBackImpls {
    final CardCollectActivity cardCollectActivity;

    CardCollectMiningVideoCallBack(CardCollectActivity cardCollectActivity) {
        this.cardCollectActivity = cardCollectActivity;
    }

    @Override
    public void onReward() {
        cardCollectActivity.videoResult();
    }
}
