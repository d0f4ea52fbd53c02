/*
 * Answers SimpleTipDialog. Confirm shows a rewarded video and, when it pays out, credits a fixed
 * "1" under ID_ADD_SCORE_4 and TYPE_SCORE_1, then shows a toast once the server answers. Cancel
 * does nothing.
 */
package com.pritania.util;

import com.pritania.BaseActivity;
import com.pritania.advertisement.AdManage;
import com.pritania.dialog.SimpleTipDialog;
import com.pritania.entity.ScoreBean;
import com.pritania.model.ScoreModel;
import com.pritania.plugs.Callable;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;

class WatchVideoTipListener implements SimpleTipDialog.Listener {

    /**
     * Also read by WatchVideoRewardCallBack as the activity for its ads, requests and dialogs.
     */
    final BaseActivity activity;

    WatchVideoTipListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onConfirm() {
        AdManage.getInstance().showRewardVideoAd(this.activity, new RewardVideoAdCallBackImpls() {
            @Override
            public void onReward() {
                // A fixed amount, with no random draw and no change to the ScoreManager counters.
                // The toast waits for the server's answer.
                ScoreModel.getInstance().addScore(WatchVideoTipListener.this.activity, ScoreModel.ID_ADD_SCORE_4, "1", ScoreModel.TYPE_SCORE_1, new Callable<ScoreBean>() {
                    @Override
                    public void call(ScoreBean scoreBean) {
                        ToastUtil.showPositiveToast(WatchVideoTipListener.this.activity, "获得1积分");
                    }
                });
            }
        });
    }

    @Override
    public void onCancel() {
    }
}
