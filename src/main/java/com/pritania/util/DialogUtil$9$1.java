/*
 * Ad-reward callback for a viewing streak, using the activity and integral activity id of the
 * enclosing DialogUtil$9 listener. It credits a random score, tripled when the next view completes
 * a run of ten. It then raises the shared view counter and shows a double-kill dialog with a
 * countdown to the next triple. Confirming plays another ad that raises the counter again and
 * credits double the returned reward, tripled and capped on a tenth view. A loop dialog closes the
 * chain.
 */
package com.pritania.util;

import com.pritania.advertisement.AdManage;
import com.pritania.common.ScoreManager;
import com.pritania.config.Constant;
import com.pritania.dialog.ScoreChangeTipDialog;
import com.pritania.entity.ScoreBean;
import com.pritania.model.ScoreModel;
import com.pritania.plugs.Callable;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;

class DialogUtil$9$1 extends RewardVideoAdCallBackImpls {

    /**
     * Enclosing listener whose val$activity and val$integralActivityId every step reads.
     */
    final DialogUtil$9 this$0;

    DialogUtil$9$1(final DialogUtil$9 dialogUtil9) {
        this.this$0 = dialogUtil9;
    }

    @Override
    public void onReward() {
        // Worked case: with a times count of 9, (9 + 1) % 10 is 0, so a random 50 is tripled to
        // 150; with a count of 0 the triple check fails and 50 stays 50.
        double addRandomScore = ScoreManager.getInstance().addRandomScore(this.this$0.val$activity);
        // the tenth view in a row pays triple
        if (ScoreManager.getInstance().getTimes(this.this$0.val$activity) > 0 && (ScoreManager.getInstance().getTimes(this.this$0.val$activity) + 1) % 10 == 0) {
            addRandomScore *= 3.0d;
        }
        new ScoreModel().addScore(this.this$0.val$activity, this.this$0.val$integralActivityId, String.valueOf(addRandomScore), ScoreModel.TYPE_SCORE_9, new Callable<ScoreBean>() {
            @Override
            public void call(final ScoreBean scoreBean) {
                ScoreManager.getInstance().addTimes(DialogUtil$9$1.this.this$0.val$activity);
                // The remainder is taken after addTimes, so it reflects this view; a remainder of
                // 3 makes the tip show 10 - 3 = 7.
                long times = ScoreManager.getInstance().getTimes(DialogUtil$9$1.this.this$0.val$activity) % 10;
                final String str;
                boolean z2;
                // Outside skin mode the flag is set only when the remainder is 0, and the
                // countdown then reads 10; skin mode shows no tip text and the flag is false.
                if (!Constant.IS_SKIN) {
                    z2 = times == 0;
                    str = String.format("再观看%d次将获得<font color=\"#FF0000\">“超暴击”</font>金币", new Object[]{Long.valueOf(10 - times)});
                } else {
                    z2 = false;
                    str = "";
                }
                // The dialog shows the server's reward score, not the locally computed amount.
                DialogUtil.showDoubleKillDialog(DialogUtil$9$1.this.this$0.val$activity.getSupportFragmentManager(), scoreBean.getRewardScore(), str, z2, new ScoreChangeTipDialog.Listener() {
                    @Override
                    public void onConfirm() {
                        AdManage.getInstance().showRewardVideoAd(DialogUtil$9$1.this.this$0.val$activity, new RewardVideoAdCallBackImpls() {
                            @Override
                            public void onReward() {
                                double rewardScore;
                                // This view also raises the shared counter, so both ads in one
                                // pass move the count toward the next tenth view.
                                ScoreManager.getInstance().addTimes(DialogUtil$9$1.this.this$0.val$activity);
                                if (ScoreManager.getInstance().getTimes(DialogUtil$9$1.this.this$0.val$activity) <= 0 || ScoreManager.getInstance().getTimes(DialogUtil$9$1.this.this$0.val$activity) % 10 != 0) {
                                    rewardScore = scoreBean.getRewardScore() * 2.0d;
                                } else {
                                    // tripled double reward, capped at 2999
                                    double rewardScore2 = scoreBean.getRewardScore() * 2.0d * 3.0d;
                                    // Worked case: a returned 600 doubles to 1200 and triples to
                                    // 3600, which the cap brings down to 2999; a returned 100
                                    // gives 600, which is sent as is.
                                    if (rewardScore2 >= 2999.0d) {
                                        rewardScore2 = 2999.0d;
                                    }
                                    rewardScore = rewardScore2;
                                }
                                new ScoreModel().addScore(DialogUtil$9$1.this.this$0.val$activity, ScoreModel.ID_ADD_SCORE_4, String.valueOf(rewardScore), ScoreModel.TYPE_SCORE_1, new Callable<ScoreBean>() {
                                    @Override
                                    public void call(final ScoreBean scoreBean2) {
                                        // Shows the server's reward score from the doubling
                                        // request, not the locally computed rewardScore.
                                        DialogUtil.showLoopDialog(DialogUtil$9$1.this.this$0.val$activity, DialogUtil$9$1.this.this$0.val$activity.getSupportFragmentManager(), scoreBean2.getRewardScore());
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
        });
    }
}
