/*
 * Handles confirmation of a tip dialog by showing a reward video. On reward, it adds a random
 * score and advances a critical counter kept by ScoreManager. The counter decides the path:
 * normally the random score is added once and a double-kill dialog offers a second video worth
 * twice the reward. If the count is above 0 and the next count is a multiple of ten, the score is
 * tripled at once instead. After each final increase, the count modulo 30 picks what comes next: a
 * prize record at 10 (when none is stored), a high-price product at 0, and the loop dialog
 * otherwise.
 */
package com.pritania.util;

import android.content.Intent;

import com.pritania.BaseActivity;
import com.pritania.activity.EntityExchangeInfoActivity;
import com.pritania.activity.ShareActivity;
import com.pritania.activity.SkinExchangeInfoActivity;
import com.pritania.advertisement.AdManage;
import com.pritania.common.ScoreManager;
import com.pritania.config.Constant;
import com.pritania.core.card_compose.cache.SpCardCompose;
import com.pritania.core.zero_bidding.ZeroBiddingReceiveActivity;
import com.pritania.dialog.Critical10PrizeDialog;
import com.pritania.dialog.Critical30PrizeDialog;
import com.pritania.dialog.LoopCriticalDialog;
import com.pritania.dialog.SimpleTipDialog;
import com.pritania.entity.GetHitBean;
import com.pritania.entity.HighPriceBean;
import com.pritania.entity.Product;
import com.pritania.entity.ScoreBean;
import com.pritania.event.EventBusHelper;
import com.pritania.event.RefreshFlowEvent;
import com.pritania.model.RankingModel;
import com.pritania.model.ScoreModel;
import com.pritania.plugs.Callable;
import com.pritania.plugs.CommonCallBack;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;

class CriticalVideoTipListener implements SimpleTipDialog.Listener {
    /**
     * The activity used for ads, score requests, dialogs and started screens.
     */
    final BaseActivity activity;
    /**
     * The id passed to the first addScore call in each path and to addHitRecord,
     * getHighPriceProduct and the loop dialog.
     */
    final String integralActivityId;

    CriticalVideoTipListener(BaseActivity baseActivity, String str) {
        this.activity = baseActivity;
        this.integralActivityId = str;
    }

    @Override
    public void onConfirm() {
        // Nothing is awarded or counted until this first video reports onReward.
        AdManage.getInstance().showRewardVideoAd(this.activity, new RewardVideoAdCallBackImpls() {
            @Override
            public void onReward() {
                SpCardCompose.addDrawCardShowTimes();
                // addRandomScore returns a double, which is later sent as text through
                // String.valueOf, for example "12.5".
                double addRandomScore = ScoreManager.getInstance().addRandomScore(CriticalVideoTipListener.this.activity);
                // The count is read before any increase. Count 0 or 5 takes the single-score path
                // below. Count 9 gives (9+1)%10 == 0 and is above 0, so it skips to the tripled
                // award.
                if (ScoreManager.getInstance().getCriticalTimes(CriticalVideoTipListener.this.activity) <= 0 || (ScoreManager.getInstance().getCriticalTimes(CriticalVideoTipListener.this.activity) + 1) % 10 != 0) {
                    ScoreModel scoreModel = ScoreModel.getInstance();
                    BaseActivity baseActivity = CriticalVideoTipListener.this.activity;
                    String str = CriticalVideoTipListener.this.integralActivityId;
                    String valueOf = String.valueOf(addRandomScore);
                    String str2 = ScoreModel.TYPE_SCORE_9;
                    final BaseActivity baseActivity2 = CriticalVideoTipListener.this.activity;
                    final String str3 = CriticalVideoTipListener.this.integralActivityId;
                    // The counter is increased inside this callback, after the score request
                    // answers.
                    scoreModel.addScore(baseActivity, str, valueOf, str2, new Callable<ScoreBean>() {
                        @Override
                        public void call(final ScoreBean scoreBean) {
                            // This is the first increase in this path, made before the double-kill
                            // dialog is shown.
                            ScoreManager.getInstance().addCriticalTimes(baseActivity2);
                            // The dialog receives the awarded bean. Only its confirm starts the
                            // second video; cancel ends the chain with a single increase.
                            DialogUtil.showDoubleKillCriticalDialog(baseActivity2.getSupportFragmentManager(), scoreBean, false, new LoopCriticalDialog.Listener() {
                                @Override
                                public void onConfirm() {
                                    // This second video is separate from the first. If it never
                                    // rewards, the count stays one higher than at the start.
                                    AdManage.getInstance().showRewardVideoAd(baseActivity2, new RewardVideoAdCallBackImpls() {
                                        @Override
                                        public void onReward() {
                                            SpCardCompose.addDrawCardShowTimes();
                                            ScoreModel scoreModel2 = ScoreModel.getInstance();
                                            BaseActivity baseActivity3 = baseActivity2;
                                            String str4 = ScoreModel.ID_ADD_SCORE_4;
                                            // The second award is twice the first reward; for
                                            // example, rewardScore 15 sends "30.0". It uses
                                            // ID_ADD_SCORE_4 and TYPE_SCORE_1 instead of the tip's
                                            // id and TYPE_SCORE_9.
                                            String valueOf2 = String.valueOf(scoreBean.getRewardScore() * 2.0d);
                                            String str5 = ScoreModel.TYPE_SCORE_1;
                                            final BaseActivity baseActivity4 = baseActivity2;
                                            final String str6 = str3;
                                            scoreModel2.addScore(baseActivity3, str4, valueOf2, str5, new Callable<ScoreBean>() {
                                                @Override
                                                public void call(final ScoreBean scoreBean2) {
                                                    // This is the second increase in this path, so a
                                                    // full pass adds two to the count. Starting from 8,
                                                    // the count goes to 9 and then 10, which lands on
                                                    // the prize branch below.
                                                    ScoreManager.getInstance().addCriticalTimes(baseActivity4);
                                                    // Count modulo 30 equal to 10 leads to a prize
                                                    // record, 20 to the loop dialog, 0 to a high-price
                                                    // product, and any other value to the loop dialog.
                                                    if (ScoreManager.getInstance().getCriticalTimes(baseActivity4) % 30 == 10) {
                                                        // A prize record is requested only when ScoreManager
                                                        // holds none yet.
                                                        if (ScoreManager.getInstance().getHitRecordBean(baseActivity4) == null) {
                                                            ScoreModel.getInstance().addHitRecord(baseActivity4, str6, new CommonCallBack<GetHitBean>() {
                                                                @Override
                                                                public void onCallBack(final GetHitBean getHitBean) {
                                                                    // A null answer shows nothing. A non-null answer
                                                                    // first posts RefreshFlowEvent and then shows the
                                                                    // prize dialog.
                                                                    if (getHitBean != null) {
                                                                        EventBusHelper.post(new RefreshFlowEvent());
                                                                        final BaseActivity baseActivity5 = baseActivity4;
                                                                        DialogUtil.showCriticalPrizeDialog(baseActivity5, getHitBean, new Critical10PrizeDialog.Listener() {
                                                                            @Override
                                                                            public void onConfirm(int i) {
                                                                                // A value below 3 from the prize dialog opens
                                                                                // ShareActivity. A value of 3 or more opens
                                                                                // ZeroBiddingReceiveActivity with the hit's id,
                                                                                // name, image, type id and the source "critical".
                                                                                if (i < 3) {
                                                                                    baseActivity5.startActivity(new Intent(baseActivity5, ShareActivity.class));
                                                                                } else {
                                                                                    ZeroBiddingReceiveActivity.start(baseActivity5, getHitBean.getId(), getHitBean.getName(), getHitBean.getImg(), getHitBean.getTypeId(), "critical");
                                                                                }
                                                                            }
                                                                        });
                                                                    }
                                                                }

                                                                @Override
                                                                public void onError() {
                                                                }
                                                            });
                                                            return;
                                                        } else {
                                                            // A stored hit record means no new one is requested;
                                                            // the loop dialog shows with the second bean
                                                            // instead.
                                                            DialogUtil.showCriticalLoopDialog(baseActivity4, scoreBean2, str6);
                                                            return;
                                                        }
                                                    } else if (ScoreManager.getInstance().getCriticalTimes(baseActivity4) % 30 == 20) {
                                                        DialogUtil.showCriticalLoopDialog(baseActivity4, scoreBean2, str6);
                                                    } else if (ScoreManager.getInstance().getCriticalTimes(baseActivity4) % 30 == 0) {
                                                        final BaseActivity baseActivity6 = baseActivity4;
                                                        // When the count is a multiple of 30, the high-price
                                                        // product is fetched. Its errors are ignored, and in
                                                        // that case no dialog shows.
                                                        RankingModel.getInstance().getHighPriceProduct(str6, new CommonCallBack<HighPriceBean>() {
                                                            @Override
                                                            public void onError() {
                                                            }

                                                            @Override
                                                            public void onCallBack(HighPriceBean highPriceBean) {
                                                                DialogUtil.showCritical30PrizeDialog(baseActivity6, highPriceBean.getProduct(), new Critical30PrizeDialog.Listener() {
                                                                    @Override
                                                                    public void onConfirm(Product product) {
                                                                        // Constant.IS_SKIN picks which exchange screen
                                                                        // opens. Both screens receive 5, the product, false
                                                                        // and an empty string.
                                                                        if (Constant.IS_SKIN) {
                                                                            SkinExchangeInfoActivity.start(baseActivity6, 5, product, false, "");
                                                                        } else {
                                                                            EntityExchangeInfoActivity.start(baseActivity6, 5, product, false, "");
                                                                        }
                                                                    }
                                                                });
                                                            }
                                                        });
                                                    } else {
                                                        // Example: starting at count 0, the two increases
                                                        // give 2, which matches none of the checks, so the
                                                        // loop dialog shows.
                                                        DialogUtil.showCriticalLoopDialog(baseActivity4, scoreBean2, str6);
                                                    }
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
                    return;
                }
                ScoreModel scoreModel2 = ScoreModel.getInstance();
                BaseActivity baseActivity3 = CriticalVideoTipListener.this.activity;
                String str4 = CriticalVideoTipListener.this.integralActivityId;
                // Tripled path, reached only when the count is above 0 and the next count is a
                // multiple of ten. For example, count 19 with a random score of 12.5 sends "37.5".
                // No double-kill dialog is offered on this path.
                String valueOf2 = String.valueOf(addRandomScore * 3.0d);
                String str5 = ScoreModel.TYPE_SCORE_9;
                final BaseActivity baseActivity4 = CriticalVideoTipListener.this.activity;
                final String str6 = CriticalVideoTipListener.this.integralActivityId;
                scoreModel2.addScore(baseActivity3, str4, valueOf2, str5, new Callable<ScoreBean>() {
                    @Override
                    public void call(final ScoreBean scoreBean) {
                        // A single increase here brings the count to a multiple of ten. Unless
                        // something else changes the count in the meantime, the result modulo 30
                        // is 10, 20 or 0, so the three branches below cover every case.
                        ScoreManager.getInstance().addCriticalTimes(baseActivity4);
                        if (ScoreManager.getInstance().getCriticalTimes(baseActivity4) % 30 == 10) {
                            // As in the doubled path, a count of 10 modulo 30 asks for a prize
                            // record only when none is stored; otherwise the loop dialog shows.
                            if (ScoreManager.getInstance().getHitRecordBean(baseActivity4) == null) {
                                ScoreModel.getInstance().addHitRecord(baseActivity4, str6, new CommonCallBack<GetHitBean>() {
                                    @Override
                                    public void onCallBack(final GetHitBean getHitBean) {
                                        if (getHitBean != null) {
                                            EventBusHelper.post(new RefreshFlowEvent());
                                            final BaseActivity baseActivity5 = baseActivity4;
                                            DialogUtil.showCriticalPrizeDialog(baseActivity5, getHitBean, new Critical10PrizeDialog.Listener() {
                                                @Override
                                                public void onConfirm(int i) {
                                                    if (i < 3) {
                                                        // Same routing as the doubled path: below 3 opens
                                                        // sharing, and 3 or more opens the zero-bidding
                                                        // receive screen with the source "critical".
                                                        baseActivity5.startActivity(new Intent(baseActivity5, ShareActivity.class));
                                                    } else {
                                                        ZeroBiddingReceiveActivity.start(baseActivity5, getHitBean.getId(), getHitBean.getName(), getHitBean.getImg(), getHitBean.getTypeId(), "critical");
                                                    }
                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public void onError() {
                                    }
                                });
                                return;
                            } else {
                                DialogUtil.showCriticalLoopDialog(baseActivity4, scoreBean, str6);
                                return;
                            }
                        } else if (ScoreManager.getInstance().getCriticalTimes(baseActivity4) % 30 == 20) {
                            // Example: count 19 becomes 20 here, so the loop dialog shows with
                            // this bean and the tip's id.
                            DialogUtil.showCriticalLoopDialog(baseActivity4, scoreBean, str6);
                        } else if (ScoreManager.getInstance().getCriticalTimes(baseActivity4) % 30 == 0) {
                            final BaseActivity baseActivity6 = baseActivity4;
                            // Example: count 29 becomes 30 here. An error from this request shows
                            // nothing.
                            RankingModel.getInstance().getHighPriceProduct(str6, new CommonCallBack<HighPriceBean>() {
                                @Override
                                public void onError() {
                                }

                                @Override
                                public void onCallBack(HighPriceBean highPriceBean) {
                                    DialogUtil.showCritical30PrizeDialog(baseActivity6, highPriceBean.getProduct(), new Critical30PrizeDialog.Listener() {
                                        @Override
                                        public void onConfirm(Product product) {
                                            // The choice of exchange screen depends only on
                                            // Constant.IS_SKIN.
                                            if (Constant.IS_SKIN) {
                                                SkinExchangeInfoActivity.start(baseActivity6, 5, product, false, "");
                                            } else {
                                                EntityExchangeInfoActivity.start(baseActivity6, 5, product, false, "");
                                            }
                                        }
                                    });
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    /**
     * Declining the tip dialog shows no video and awards nothing.
     */
    @Override
    public void onCancel() {
    }
}
