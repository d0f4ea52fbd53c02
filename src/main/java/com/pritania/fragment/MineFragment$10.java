/*
 * Handles the choices in the fragment's score-change dialog. Confirming plays a reward video, and
 * once the ad reports a reward the score is credited through ScoreModel and the result is shown in
 * a looping dialog. The fragment and score bean are captured at construction and read later from
 * the nested callbacks, so both must still be usable when the ad and the score request finish.
 */
package com.pritania.fragment;

import com.pritania.advertisement.AdManage;
import com.pritania.dialog.ScoreChangeTipDialog;
import com.pritania.entity.ScoreBean;
import com.pritania.model.ScoreModel;
import com.pritania.util.DialogUtil;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;

class MineFragment$10 implements ScoreChangeTipDialog.Listener {
    final MineFragment this$0;
    final ScoreBean val$scoreBean;

    MineFragment$10(MineFragment fragment, ScoreBean scoreBean) {
        this.this$0 = fragment;
        this.val$scoreBean = scoreBean;
    }

    public void onConfirm() {
        // The ad needs an attached activity that is not finishing and has a fragment manager; if
        // any check fails, confirming does nothing.
        if (this.this$0.getActivity() != null && !this.this$0.getActivity().isFinishing() && this.this$0.getActivity().getSupportFragmentManager() != null) {
            // In onReward the amount is getRewardScore() * 2.0D turned into text, which is a
            // double, so a reward of 10 is sent as "20.0".
            AdManage.getInstance().showRewardVideoAd(this.this$0.getActivity(), new RewardVideoAdCallBackImpls() {
                public void onReward() {
                    // Watching the video doubles the reward
                    new ScoreModel().addScore(MineFragment$10.this.this$0.getActivity(), ScoreModel.ID_ADD_SCORE_4, String.valueOf(MineFragment$10.this.val$scoreBean.getRewardScore() * 2.0D), ScoreModel.TYPE_SCORE_1, bean -> {
                        // The activity is checked again because this callback runs after both the
                        // video and the score request, and by then the fragment may be detached.
                        if (MineFragment$10.this.this$0.getActivity() != null && MineFragment$10.this.this$0.getActivity().getSupportFragmentManager() != null) {
                            DialogUtil.showLoopDialog(MineFragment$10.this.this$0.getActivity(), MineFragment$10.this.this$0.getActivity().getSupportFragmentManager(), bean.getRewardScore());
                        }

                    });
                }
            });
        }

    }

    /**
     * Declining the dialog takes no action here.
     */
    public void onCancel() {
    }
}
