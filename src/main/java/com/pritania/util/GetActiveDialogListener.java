/*
 * Answers the coin button of GetActiveDialog. It shows a rewarded video and, when that video pays
 * out, credits a random score through ScoreModel under integralActivityId. A critical counter kept
 * by ScoreManager chooses the path. When the counter plus one is a multiple of 10, the score is
 * tripled, and the counter's value modulo 30 then picks a hit-record request, another loop dialog
 * or a high-price product. Otherwise the plain score is credited and a double-kill dialog offers a
 * second video for twice the reward. Each step runs inside the callback of the step before it, so
 * every server answer must arrive before the next dialog or video appears.
 */
package com.pritania.util;

import com.pritania.BaseActivity;
import com.pritania.activity.EntityExchangeInfoActivity;
import com.pritania.activity.ShareActivity;
import com.pritania.activity.SkinExchangeInfoActivity;
import com.pritania.advertisement.AdManage;
import com.pritania.common.ScoreManager;
import com.pritania.config.Constant;
import com.pritania.core.zero_bidding.ZeroBiddingReceiveActivity;
import com.pritania.dialog.Critical30PrizeDialog;
import com.pritania.dialog.GetActiveDialog;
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

import android.content.Intent;

/**
 * Keeps the activity used to show ads and dialogs and to start screens, and the activity id sent
 * with each score and hit-record request. Both are set once, in the constructor.
 */
class GetActiveDialogListener implements GetActiveDialog.Listener {
    final String integralActivityId;
    final BaseActivity baseActivity;

    @Override
    public void onGetCoin() {
        // Nothing is credited unless the ad calls onReward. The critical counter is only read and
        // raised inside that callback.
        AdManage.getInstance().showRewardVideoAd(baseActivity, new RewardVideoAdCallBackImpls() {
            @Override
            public void onReward() {
                // 随机添加积分
                double newScore = ScoreManager.getInstance().addRandomScore(baseActivity);
                // The counter is read before it is raised below. A counter of 9 gives (9 + 1) % 10
                // == 0, so this reward is tripled and the counter becomes 10. The hits are 9, 19,
                // 29 and 39, which become 10, 20, 30 and 40 after the increment, and so leave 10,
                // 20, 0 and 10 modulo 30.
                if (ScoreManager.getInstance().getCriticalTimes(baseActivity) > 0 &&
                        (ScoreManager.getInstance().getCriticalTimes(baseActivity) + 1) % 10 == 0) {
                    // Sends three times the drawn score as text under TYPE_SCORE_9. For example,
                    // 12.5 is sent as "37.5".
                    ScoreModel.getInstance().addScore(baseActivity, integralActivityId, String.valueOf(newScore * 3), ScoreModel.TYPE_SCORE_9, scoreBean -> {
                        // The increment comes only after the server answers, so the modulo checks
                        // below see the new value. A counter of 9 before the reward reads 10 here.
                        ScoreManager.getInstance().addCriticalTimes(baseActivity);
                        // 暴击次数对30取余为10：没有中奖记录时添加中奖记录，否则继续弹出暴击框
                        if (ScoreManager.getInstance().getCriticalTimes(baseActivity) % 30 == 10) {
                            // A hit record is requested from the server only when none is stored
                            // in ScoreManager. If one is stored, the loop dialog is reopened
                            // instead.
                            if (ScoreManager.getInstance().getHitRecordBean(baseActivity) == null) {
                                ScoreModel.getInstance().addHitRecord(baseActivity, integralActivityId, new CommonCallBack<GetHitBean>() {
                                    @Override
                                    public void onCallBack(GetHitBean getHitBean) {
                                        // A null answer shows nothing, and onError below is empty,
                                        // so in either case the chain stops here.
                                        if (getHitBean != null) {
                                            EventBusHelper.post(new RefreshFlowEvent());
                                            DialogUtil.showCriticalPrizeDialog(baseActivity, getHitBean, status -> {
                                                // A status below 3 opens ShareActivity. A status of
                                                // 3 or more opens ZeroBiddingReceiveActivity with
                                                // the hit's id, name, image and type id, plus the
                                                // string "critical".
                                                if (status < 3) {
                                                    baseActivity.startActivity(new Intent(baseActivity, ShareActivity.class));
                                                } else {
                                                    ZeroBiddingReceiveActivity.start(baseActivity, getHitBean.getId(), getHitBean.getName(), getHitBean.getImg(), getHitBean.getTypeId(), "critical");
                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public void onError() {

                                    }
                                });
                            } else {
                                DialogUtil.showCriticalLoopDialog(baseActivity, scoreBean, integralActivityId);
                            }
                        }
                        // 暴击次数对30取余为20：继续弹出暴击框
                        else if (ScoreManager.getInstance().getCriticalTimes(baseActivity) % 30 == 20) {
                            DialogUtil.showCriticalLoopDialog(baseActivity, scoreBean, integralActivityId);
                        }
                        // 暴击次数是30的倍数：弹出高价商品奖励
                        else if (ScoreManager.getInstance().getCriticalTimes(baseActivity) % 30 == 0) {
                            RankingModel.getInstance().getHighPriceProduct(integralActivityId, new CommonCallBack<HighPriceBean>() {
                                @Override
                                public void onCallBack(HighPriceBean highPriceBean) {
                                    // The product from the answer is shown. Confirming it opens an
                                    // exchange screen for that product.
                                    DialogUtil.showCritical30PrizeDialog(baseActivity, highPriceBean.getProduct(), new Critical30PrizeDialog.Listener() {
                                        @Override
                                        public void onConfirm(Product bean) {
                                            // Constant.IS_SKIN picks the skin exchange screen over
                                            // the entity one. Both are passed 5, the product,
                                            // false and an empty string.
                                            if (Constant.IS_SKIN) {
                                                SkinExchangeInfoActivity.start(baseActivity, 5, bean, false, "");
                                            } else {
                                                EntityExchangeInfoActivity.start(baseActivity, 5, bean, false, "");
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onError() {

                                }
                            });
                        }
                    });
                } else {
                    // On the plain path, the drawn score is sent unchanged, with the same activity
                    // id and TYPE_SCORE_9 as the tripled path.
                    ScoreModel.getInstance().addScore(baseActivity, integralActivityId, String.valueOf(newScore), ScoreModel.TYPE_SCORE_9, scoreBean -> {
                        //累积暴击次数
                        ScoreManager.getInstance().addCriticalTimes(baseActivity);
                        // The double-kill dialog gets this credit's answer and false. Confirming
                        // it plays another video, and cancelling ends the chain.
                        DialogUtil.showDoubleKillCriticalDialog(baseActivity.getSupportFragmentManager(), scoreBean, false, new LoopCriticalDialog.Listener() {
                            @Override
                            public void onConfirm() {
                                AdManage.getInstance().showRewardVideoAd(baseActivity, new RewardVideoAdCallBackImpls() {
                                    @Override
                                    public void onReward() {
                                        // The bonus credit sends twice the first reward, for
                                        // example 20 becomes 40. It uses ID_ADD_SCORE_4 and
                                        // TYPE_SCORE_1 instead of integralActivityId and
                                        // TYPE_SCORE_9. The counter then rises again, so a coin
                                        // reward followed by this bonus adds two to it.
                                        ScoreModel.getInstance().addScore(baseActivity, ScoreModel.ID_ADD_SCORE_4, String.valueOf(scoreBean.getRewardScore() * 2), ScoreModel.TYPE_SCORE_1, newScoreBean -> {
                                            //累积暴击次数
                                            ScoreManager.getInstance().addCriticalTimes(baseActivity);
                                            // 暴击次数对30取余为10：没有中奖记录时添加中奖记录，否则继续弹出暴击框
                                            if (ScoreManager.getInstance().getCriticalTimes(baseActivity) % 30 == 10) {
                                                // As on the tripled path, a counter leaving 10
                                                // modulo 30, such as 40, requests a hit record only
                                                // when none is stored.
                                                if (ScoreManager.getInstance().getHitRecordBean(baseActivity) == null) {
                                                    ScoreModel.getInstance().addHitRecord(baseActivity, integralActivityId, new CommonCallBack<GetHitBean>() {
                                                        @Override
                                                        public void onCallBack(GetHitBean getHitBean) {
                                                            if (getHitBean != null) {
                                                                EventBusHelper.post(new RefreshFlowEvent());
                                                                DialogUtil.showCriticalPrizeDialog(baseActivity, getHitBean, status -> {
                                                                    if (status < 3) {
                                                                        baseActivity.startActivity(new Intent(baseActivity, ShareActivity.class));
                                                                    } else {
                                                                        ZeroBiddingReceiveActivity.start(baseActivity, getHitBean.getId(), getHitBean.getName(), getHitBean.getImg(), getHitBean.getTypeId(), "critical");
                                                                    }
                                                                });
                                                            }
                                                        }

                                                        @Override
                                                        public void onError() {

                                                        }
                                                    });
                                                } else {
                                                    DialogUtil.showCriticalLoopDialog(baseActivity, newScoreBean, integralActivityId);
                                                }
                                            }
                                            // 暴击次数对30取余为20：继续弹出暴击框
                                            else if (ScoreManager.getInstance().getCriticalTimes(baseActivity) % 30 == 20) {
                                                DialogUtil.showCriticalLoopDialog(baseActivity, newScoreBean, integralActivityId);
                                            }
                                            // 暴击次数是30的倍数：弹出高价商品奖励
                                            else if (ScoreManager.getInstance().getCriticalTimes(baseActivity) % 30 == 0) {
                                                RankingModel.getInstance().getHighPriceProduct(integralActivityId, new CommonCallBack<HighPriceBean>() {
                                                    @Override
                                                    public void onCallBack(HighPriceBean highPriceBean) {
                                                        DialogUtil.showCritical30PrizeDialog(baseActivity, highPriceBean.getProduct(), new Critical30PrizeDialog.Listener() {
                                                            @Override
                                                            public void onConfirm(Product bean) {
                                                                if (Constant.IS_SKIN) {
                                                                    SkinExchangeInfoActivity.start(baseActivity, 5, bean, false, "");
                                                                } else {
                                                                    EntityExchangeInfoActivity.start(baseActivity, 5, bean, false, "");
                                                                }
                                                            }
                                                        });
                                                    }

                                                    @Override
                                                    public void onError() {

                                                    }
                                                });
                                            }
                                            // 否则继续弹出暴击框
                                            else {
                                                // Unlike the tripled path, this chain needs an else.
                                                // After the bonus, the counter can hold any value,
                                                // and any value other than 10, 20 or 0 modulo 30
                                                // (for example 5) reopens the loop dialog with the
                                                // bonus answer.
                                                DialogUtil.showCriticalLoopDialog(baseActivity, newScoreBean, integralActivityId);
                                            }
                                        });
                                    }
                                });
                            }

                            // Declining the bonus keeps the first credit and the single counter
                            // step already taken.
                            @Override
                            public void onCancel() {

                            }
                        });
                    });
                }
            }
        });
    }

    /**
     * Both values are stored as they are, without checks, and are read by every nested callback
     * above.
     */
    GetActiveDialogListener(BaseActivity baseActivity, String integralActivityId) {
        this.baseActivity = baseActivity;
        this.integralActivityId = integralActivityId;
    }
}
