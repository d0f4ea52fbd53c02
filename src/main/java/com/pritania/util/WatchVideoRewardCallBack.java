/*
 * Pays out a rewarded video, reading its activity from a WatchVideoTipListener. Each payout raises
 * the watch counter in ScoreManager and draws a random score, which is tripled when the counter
 * lands on a multiple of 10. The score is then credited and a double-kill dialog is shown.
 * Confirming that dialog plays another video, which doubles the credited reward and triples it
 * again on a multiple of 10, capped at 2999.
 */
package com.pritania.util;

import com.pritania.BaseActivity;
import com.pritania.advertisement.AdManage;
import com.pritania.common.ScoreManager;
import com.pritania.config.Constant;
import com.pritania.dialog.ScoreChangeTipDialog;
import com.pritania.model.ScoreModel;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;

class WatchVideoRewardCallBack extends RewardVideoAdCallBackImpls {
    final WatchVideoTipListener tipListener;

    WatchVideoRewardCallBack(WatchVideoTipListener tipListener) {
        this.tipListener = tipListener;
    }

    @Override
    public void onReward() {
        ScoreManager.getInstance().addTimes(this.tipListener.activity);
        final double newScore = ScoreManager.getInstance().addRandomScore(this.tipListener.activity);
        //如果可以做暴击，分值乘以3
        double reward_score = 0;
        // The counter is raised first. The 10th watch reads 10 and is tripled, while a count of 8
        // is credited as drawn.
        if (ScoreManager.getInstance().getTimes(this.tipListener.activity) > 0 && ScoreManager.getInstance().getTimes(this.tipListener.activity) % 10 == 0) {
            reward_score = newScore * 3;
        } else {
            reward_score = newScore;
        }
        // Held in a local so the nested ad callback can reach the activity.
        BaseActivity activity = this.tipListener.activity;
        new ScoreModel().addScore(this.tipListener.activity, ScoreModel.ID_ADD_SCORE_4, String.valueOf(reward_score), ScoreModel.TYPE_SCORE_1, (scoreBean) -> {
            boolean isCanPic;
            String desc;
            if (!Constant.IS_SKIN) {
                // The flag is true exactly when the counter is a multiple of 10. The text counts
                // the watches left: a count of 7 gives 10 - 7 = 3, and a count of 10 gives 10.
                isCanPic = ScoreManager.getInstance().getTimes(this.tipListener.activity) % 10 == 0;
                desc = String.format("再观看%d次将获得<font color=\"#FF0000\">“超暴击”</font>金币", (10 - ScoreManager.getInstance().getTimes(this.tipListener.activity) % 10));
            } else {
                // Skin builds show no countdown text and no flag.
                desc = "";
                isCanPic = false;
            }
            DialogUtil.showDoubleKillDialog(this.tipListener.activity.getSupportFragmentManager(), scoreBean.getRewardScore(), desc
                    , isCanPic, new ScoreChangeTipDialog.Listener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {
                            //播放观看广告翻倍激励视频广告
                            AdManage.getInstance().showRewardVideoAd(activity, new RewardVideoAdCallBackImpls() {
                                @Override
                                public void onReward() {
                                    // The second video raises the counter too, so a watch followed
                                    // by its bonus adds two. For example, going from 9 to 10 here
                                    // makes the bonus tripled.
                                    ScoreManager.getInstance().addTimes(activity);
                                    //播放广告翻倍激励视频广告，普通积分获得双倍收益
                                    double score = 0;
                                    if (ScoreManager.getInstance().getTimes(activity) > 0 && ScoreManager.getInstance().getTimes(activity) % 10 == 0) {
                                        //如果超过2999按照2999处理
                                        score = scoreBean.getRewardScore() * 2 * 3;
                                        if (score >= 2999) {
                                            score = 2999;
                                        }
                                    } else {
                                        score = scoreBean.getRewardScore() * 2;
                                    }
                                    // The loop dialog shows the reward the server reported for
                                    // this credit.
                                    new ScoreModel().addScore(activity, ScoreModel.ID_ADD_SCORE_4, String.valueOf(score), ScoreModel.TYPE_SCORE_1, result ->
                                            DialogUtil.showLoopDialog(activity, activity.getSupportFragmentManager(), result.getRewardScore()));
                                }
                            });
                        }
                    });
        });
    }
}
