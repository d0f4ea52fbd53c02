/*
 * Grants points when a rewarded video finishes. A random amount is recorded through ScoreModel,
 * then a dialog offers to double it by watching a second video. That video's reward records twice
 * the returned score and shows a follow-up dialog. The activity is rechecked before each dialog,
 * since the fragment may have detached meanwhile.
 */
package com.pritania.fragment;

import com.pritania.advertisement.AdManage;
import com.pritania.common.ScoreManager;
import com.pritania.dialog.ScoreChangeTipDialog;
import com.pritania.model.ScoreModel;
import com.pritania.util.DialogUtil;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;

class RandomScoreVideoCallback extends RewardVideoAdCallBackImpls {
    /**
     * Used at every step to reach the host activity.
     */
    final FreeFragment fragment;

    RandomScoreVideoCallback(FreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReward() {
        // The random amount is sent as a string, so 2.5 becomes "2.5".
        double reward = ScoreManager.getInstance().addRandomScore(fragment.getActivity());
        new ScoreModel().addScore(fragment.getActivity(), ScoreModel.ID_ADD_SCORE_4, reward + "", ScoreModel.TYPE_SCORE_1, bean -> {
            if (fragment.getActivity() != null) {
                DialogUtil.showDoubleKillDialog(fragment.getActivity().getSupportFragmentManager(), bean.getRewardScore(), new ScoreChangeTipDialog.Listener() {
                    @Override
                    public void onConfirm() {
                        AdManage.getInstance().showRewardVideoAd(fragment.getActivity(), new RewardVideoAdCallBackImpls() {
                            @Override
                            public void onReward() {
                                // Doubles the score the first request returned, not the local
                                // random value; e.g. 15 sends "30.0".
                                new ScoreModel().addScore(fragment.getActivity(), ScoreModel.ID_ADD_SCORE_4, (bean.getRewardScore() * 2.0) + "", ScoreModel.TYPE_SCORE_1, rewardBean -> {
                                    if (fragment.getActivity() != null) {
                                        DialogUtil.showLoopDialog(fragment.getActivity(), fragment.getActivity().getSupportFragmentManager(), rewardBean.getRewardScore());
                                    }
                                });
                            }
                        });
                    }

                    // Declining ends the flow without a second video.
                    @Override
                    public void onCancel() {
                    }
                });
            }
        });
    }
}
