/*
 * Handles the two buttons of the quit dialog on MainActivity. Cancel finishes the activity.
 * Confirm shows a rewarded video whose payout depends on the score held when confirm is pressed.
 * At 8500 or more, activity points are added through ActiveModel and a loop dialog shows that
 * amount. Below 8500, a random score is credited and a second video is offered for twice the
 * reward. Each step waits on the callback of the step before it.
 */
package com.pritania.util;

import com.pritania.activity.MainActivity;
import com.pritania.advertisement.AdManage;
import com.pritania.common.ScoreManager;
import com.pritania.dialog.QuitDialog;
import com.pritania.dialog.ScoreChangeTipDialog;
import com.pritania.entity.ActiveBean;
import com.pritania.entity.ScoreBean;
import com.pritania.model.ActiveModel;
import com.pritania.model.ScoreModel;
import com.pritania.plugs.Callable;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;

class QuitDialogListener implements QuitDialog.Listener {
    /**
     * Used as the context for ads and requests, for its fragment manager when showing dialogs, and
     * as the activity finished on cancel.
     */
    final MainActivity activity;

    QuitDialogListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onConfirm() {
        // The score is read before the video plays. A score of 8500.0 takes the activity-points
        // path, and 8499.9 takes the score path.
        if (ScoreManager.getInstance().getScore() >= 8500.0d) {
            AdManage.getInstance().showRewardVideoAd(this.activity, new RewardVideoAdCallBackImpls() {
                @Override
                public void onReward() {
                    // The amount is kept final, so the nested callback shows the same number that
                    // was sent.
                    final int addActiveOnQuit = ScoreManager.getInstance().addActiveOnQuit(QuitDialogListener.this.activity);
                    // Adds the points under TYPE_ACTIVE_DETAINMENT with the flag true. The loop
                    // dialog opens only after ActiveModel calls back.
                    ActiveModel.getInstance().addActiveCheckLogin(QuitDialogListener.this.activity, ActiveModel.TYPE_ACTIVE_DETAINMENT, addActiveOnQuit, true, new Callable<ActiveBean>() {
                        @Override
                        public void call(ActiveBean activeBean) {
                            DialogUtil.showQuitActiveLoopDialog(QuitDialogListener.this.activity, QuitDialogListener.this.activity.getSupportFragmentManager(), addActiveOnQuit);
                        }
                    });
                }
            });
        } else {
            AdManage.getInstance().showRewardVideoAd(this.activity, new RewardVideoAdCallBackImpls() {
                @Override
                public void onReward() {
                    // The random score is drawn inside the argument list, when the reward arrives,
                    // and is sent through a new ScoreModel instance rather than getInstance().
                    new ScoreModel().addScore(QuitDialogListener.this.activity, ScoreModel.ID_ADD_SCORE_4, String.valueOf(ScoreManager.getInstance().addRandomScore(QuitDialogListener.this.activity)), ScoreModel.TYPE_SCORE_1, new Callable<ScoreBean>() {
                        @Override
                        public void call(final ScoreBean scoreBean) {
                            // The double-kill dialog shows the reward the server reported. Its
                            // confirm plays the second video.
                            DialogUtil.showDoubleKillDialog(QuitDialogListener.this.activity.getSupportFragmentManager(), scoreBean.getRewardScore(), new ScoreChangeTipDialog.Listener() {
                                @Override
                                public void onConfirm() {
                                    AdManage.getInstance().showRewardVideoAd(QuitDialogListener.this.activity, new RewardVideoAdCallBackImpls() {
                                        @Override
                                        public void onReward() {
                                            // Doubles the first reported reward as a double. For
                                            // example, 15 is sent as "30.0".
                                            new ScoreModel().addScore(QuitDialogListener.this.activity, ScoreModel.ID_ADD_SCORE_4, String.valueOf(scoreBean.getRewardScore() * 2.0d), ScoreModel.TYPE_SCORE_1, new Callable<ScoreBean>() {
                                                @Override
                                                public void call(ScoreBean scoreBean2) {
                                                    // The loop dialog shows the reward from the second
                                                    // answer, not the doubled value computed above.
                                                    DialogUtil.showLoopDialog(QuitDialogListener.this.activity, QuitDialogListener.this.activity.getSupportFragmentManager(), scoreBean2.getRewardScore());
                                                }
                                            });
                                        }
                                    });
                                }

                                // Declining the bonus keeps the first credit and leaves the app
                                // open.
                                @Override
                                public void onCancel() {
                                }
                            });
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onCancel() {
        // Leaves without any ad: finishes MainActivity.
        this.activity.finish();
    }
}
