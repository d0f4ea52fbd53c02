/*
 * Runs the repeating critical loop. Each confirm of LoopCriticalDialog shows a rewarded video.
 * When it pays out, the card-draw counter and the critical counter are raised, and a random score
 * is drawn and credited under ID_ADD_SCORE_4. Once the server answers, a coin-drop sound plays and
 * the critical counter modulo 30 picks the next step: a hit-record request at 10 when none is
 * stored, a high-price product at 0, and another loop dialog in every other case. The loop
 * therefore continues for as long as the user keeps confirming.
 */
package com.pritania.util;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;

import com.pritania.R;
import com.pritania.activity.EntityExchangeInfoActivity;
import com.pritania.activity.ShareActivity;
import com.pritania.activity.SkinExchangeInfoActivity;
import com.pritania.advertisement.AdManage;
import com.pritania.common.ScoreManager;
import com.pritania.config.Constant;
import com.pritania.core.card_compose.cache.SpCardCompose;
import com.pritania.core.zero_bidding.ZeroBiddingReceiveActivity;
import com.pritania.dialog.Critical30PrizeDialog;
import com.pritania.dialog.LoopCriticalDialog;
import com.pritania.entity.GetHitBean;
import com.pritania.entity.HighPriceBean;
import com.pritania.entity.Product;
import com.pritania.event.EventBusHelper;
import com.pritania.event.RefreshFlowEvent;
import com.pritania.model.RankingModel;
import com.pritania.model.ScoreModel;
import com.pritania.plugs.CommonCallBack;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;

class LoopCriticalDialogListener implements LoopCriticalDialog.Listener {
    final Activity activity;
    final String integralActivityId;

    /**
     * Cancelling ends the loop with nothing credited.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        AdManage.getInstance().showRewardVideoAd(activity, new RewardVideoAdCallBackImpls() {
            @Override
            public void onReward() {
                //增加抽卡次数
                SpCardCompose.addDrawCardShowTimes();
                //增加暴击次数
                ScoreManager.getInstance().addCriticalTimes(activity);
                // 随机添加积分
                double newScore = ScoreManager.getInstance().addRandomScore(activity);
                // Unlike GetActiveDialogListener, the counters rise before the request, so they
                // move even if this callback never runs. The drawn score is sent without tripling.
                ScoreModel.getInstance().addScore(activity, ScoreModel.ID_ADD_SCORE_4, String.valueOf(newScore), ScoreModel.TYPE_SCORE_1, scoreBean -> {
                    //播放掉落声音
                    MediaPlayer mp = MediaPlayer.create(activity, R.raw.base_coin_drop);
                    if (mp != null) {
                        // No reference to the player is kept after this lambda, so it releases
                        // itself when playback ends.
                        mp.setOnCompletionListener(MediaPlayer::release);
                        mp.start();
                    }
                    // 暴击次数对30取余为10：没有中奖记录时添加中奖记录，否则继续弹出暴击框
                    if (ScoreManager.getInstance().getCriticalTimes(activity) % 30 == 10) {
                        // For example, a counter of 40 leaves 10 modulo 30. It requests a hit
                        // record only when none is stored, and otherwise reopens the loop dialog.
                        if (ScoreManager.getInstance().getHitRecordBean(activity) == null) {
                            ScoreModel.getInstance().addHitRecord(activity, integralActivityId, new CommonCallBack<GetHitBean>() {
                                @Override
                                public void onCallBack(GetHitBean getHitBean) {
                                    // A null answer or an error (onError is empty) ends the loop
                                    // here.
                                    if (getHitBean != null) {
                                        EventBusHelper.post(new RefreshFlowEvent());
                                        DialogUtil.showCriticalPrizeDialog(activity, getHitBean, status -> {
                                            // Status below 3 opens ShareActivity. Any other status
                                            // opens ZeroBiddingReceiveActivity for the hit, with
                                            // the string "critical".
                                            if (status < 3) {
                                                activity.startActivity(new Intent(activity, ShareActivity.class));
                                            } else {
                                                ZeroBiddingReceiveActivity.start(activity, getHitBean.getId(), getHitBean.getName(), getHitBean.getImg(), getHitBean.getTypeId(), "critical");
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onError() {

                                }
                            });
                        } else {
                            DialogUtil.showCriticalLoopDialog(activity, scoreBean, integralActivityId);
                        }
                    }
                    // 暴击次数对30取余为20：继续弹出暴击框
                    else if (ScoreManager.getInstance().getCriticalTimes(activity) % 30 == 20) {
                        DialogUtil.showCriticalLoopDialog(activity, scoreBean, integralActivityId);
                    }
                    // 暴击次数是30的倍数：弹出高价商品奖励
                    else if (ScoreManager.getInstance().getCriticalTimes(activity) % 30 == 0) {
                        // Reached at counters of 30, 60 and so on, which show a high-price product
                        // instead of looping.
                        RankingModel.getInstance().getHighPriceProduct(integralActivityId, new CommonCallBack<HighPriceBean>() {
                            @Override
                            public void onCallBack(HighPriceBean highPriceBean) {
                                DialogUtil.showCritical30PrizeDialog(activity, highPriceBean.getProduct(), new Critical30PrizeDialog.Listener() {
                                    @Override
                                    public void onConfirm(Product bean) {
                                        // Constant.IS_SKIN picks which exchange screen opens for
                                        // the confirmed product.
                                        if (Constant.IS_SKIN) {
                                            SkinExchangeInfoActivity.start(activity, 5, bean, false, "");
                                        } else {
                                            EntityExchangeInfoActivity.start(activity, 5, bean, false, "");
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError() {

                            }
                        });
                    }
                    else {
                        // Any other count, for example 11, reopens the loop dialog with this
                        // answer, so the cycle goes on.
                        DialogUtil.showCriticalLoopDialog(activity, scoreBean, integralActivityId);
                    }
                });
            }
        });
    }

    LoopCriticalDialogListener(Activity activity, String integralActivityId) {
        this.activity = activity;
        this.integralActivityId = integralActivityId;
    }
}
