/*
 * Drives a reward screen built around seven "balls": five earned by watching reward video ads
 * (1–5), one by signing in (6) and one by sharing (7), each stored in BallManager as 0 (not yet
 * earned, gray), 1 (ready to collect, yellow) or 2 (collected, hidden). Every click, ad reward,
 * share result or BallStatusEvent writes the new status to BallManager and then calls
 * initAllBallStatus, which redraws every ball from the stored values. Collecting a ball adds
 * activity points through ActiveModel. Two exchange buttons trade activity points for coins and
 * back at tiered prices. A marquee scrolls generated exchange messages. The EventBus registration
 * made in initLayout is released in onDestroy.
 */
package com.pritania.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.BaseFragment;
import com.pritania.MyApplication;
import com.pritania.R;
import com.pritania.activity.ExchangeDetailActivity;
import com.pritania.advertisement.AdManage;
import com.pritania.cache.SpActive;
import com.pritania.common.BallManager;
import com.pritania.common.ScoreManager;
import com.pritania.config.Constant;
import com.pritania.core.login.LoginActivity;
import com.pritania.core.raffle_pool.activity.RafflePoolActivity;
import com.pritania.entity.ActiveBean;
import com.pritania.entity.ScoreBean;
import com.pritania.event.BallStatusEvent;
import com.pritania.event.EventBusHelper;
import com.pritania.event.LoginStatusEvent;
import com.pritania.model.ActiveModel;
import com.pritania.model.ScoreModel;
import com.pritania.plugs.CallBack;
import com.pritania.plugs.Callable;
import com.pritania.plugs.channel.ChannelPlug;
import com.pritania.plugs.share.UmSharePlug;
import com.pritania.util.AnimationUtil;
import com.pritania.util.CommonUtil;
import com.pritania.util.DesensitizationUtils;
import com.pritania.util.DialogUtil;
import com.pritania.util.FastClickUtil;
import com.pritania.util.SignHelper;
import com.sunfusheng.marqueeview.MarqueeView;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.cache.user.SpUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FreeFragment extends BaseFragment {
    /**
     * View references bound from fragment_free; each watch-video container has a matching TextView
     * whose background shows the ball colour.
     */
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.tv_active)
    TextView mTvActive;
    @BindView(R.id.tv_active_cat)
    TextView mTvActiveCat;
    @BindView(R.id.tv_watch_video1)
    TextView mTvWatchVideo1;
    @BindView(R.id.tv_watch_video2)
    TextView mTvWatchVideo2;
    @BindView(R.id.tv_watch_video3)
    TextView mTvWatchVideo3;
    @BindView(R.id.tv_watch_video4)
    TextView mTvWatchVideo4;
    @BindView(R.id.tv_watch_video5)
    TextView mTvWatchVideo5;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.ll_watch_video1)
    LinearLayout mLlWatchVideo1;
    @BindView(R.id.ll_watch_video2)
    LinearLayout mLlWatchVideo2;
    @BindView(R.id.ll_watch_video3)
    LinearLayout mLlWatchVideo3;
    @BindView(R.id.ll_watch_video4)
    LinearLayout mLlWatchVideo4;
    @BindView(R.id.ll_watch_video5)
    LinearLayout mLlWatchVideo5;
    @BindView(R.id.ll_share)
    LinearLayout mLlShare;
    @BindView(R.id.fl_ad)
    FrameLayout mFlAd;
    @BindView(R.id.ll_current_active)
    LinearLayout mLlCurrentActive;
    @BindView(R.id.marqueeView)
    MarqueeView mMarqueeView;
    @BindView(R.id.tv_sign_in)
    TextView mTvSignIn;
    @BindView(R.id.ll_cat)
    LinearLayout mLlCat;
    @BindView(R.id.rl_refresh_ball)
    RelativeLayout mRlRefreshBall;
    @BindView(R.id.ll_sign_in)
    LinearLayout mLlSignIn;

    /**
     * Messages for the marquee, filled once in initLayout; onResume reuses it to restart
     * scrolling.
     */
    private List<String> marList = new ArrayList<>();
    private Random random = new Random();

    public static FreeFragment newInstance() {
        return new FreeFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_free;
    }

    /**
     * Runs once the layout is bound. The ball visibility set here and by initAllBallStatus must be
     * in place before refreshAnimation, which only animates views that are visible.
     */
    @Override
    protected void initLayout() {
        // Must be matched by the unregister in onDestroy, or the bus keeps a reference to this
        // fragment after it is gone.
        EventBus.getDefault().register(this);
        // Hands the score and activity TextViews to MyApplication and asks it to fill them, so
        // app-wide updateScore/updateActive calls also refresh this screen.
        MyApplication.setFreeTakeScoreTv(mTvScore);
        MyApplication.updateScore();
        MyApplication.setTvActiveFreeTake(mTvActive);
        MyApplication.setTvActiveCat(mTvActiveCat);
        MyApplication.updateActive();
        // With ads on, all five video balls start visible and a small banner loads into mFlAd;
        // with ads off they are hidden and the share ball is also hidden when sharing is disabled
        // or the channel name matches the excluded one.
        if (AdConfig.OPEN_AD) {
            mLlWatchVideo1.setVisibility(View.VISIBLE);
            mLlWatchVideo2.setVisibility(View.VISIBLE);
            mLlWatchVideo3.setVisibility(View.VISIBLE);
            mLlWatchVideo4.setVisibility(View.VISIBLE);
            mLlWatchVideo5.setVisibility(View.VISIBLE);
            AdManage.getInstance().showBannerAd(getActivity(), mFlAd, AdManage.BANNER_SMALL_HEIGHT, null);
        } else {
            mLlWatchVideo1.setVisibility(View.GONE);
            mLlWatchVideo2.setVisibility(View.GONE);
            mLlWatchVideo3.setVisibility(View.GONE);
            mLlWatchVideo4.setVisibility(View.GONE);
            mLlWatchVideo5.setVisibility(View.GONE);
            if (!Constant.OPEN_SHARE || TextUtils.equals("vivo", ChannelPlug.getChannel(getContext()))) {
                mLlShare.setVisibility(View.GONE);
            }
        }
        initAllBallStatus();
        refreshAnimation();
        // Runs for i = 0..10 (11 passes). nextInt(50)*10 gives a multiple of 10 from 0 to 490, and
        // the coin figure is 100 times that; for example nextInt returning 7 gives 70 and 7000. A
        // fixed slogan is inserted after the sixth entry, so the list ends with 14 items.
        for (int i = 0; i <= 10; i++) {
            int index = random.nextInt(50) * 10;
            marList.add(String.format("用户%s用%d活跃度，兑换了%d金币", DesensitizationUtils.getShowName(CommonUtil.genUid()), index, index * 100));
            if (i == 5) {
                marList.add("七天轻松拿10000金币");
            }
        }
        marList.add(String.format("用户%s用%d活跃度，兑换了%d金币", DesensitizationUtils.getShowName(CommonUtil.genUid()), 300, 20000));
        marList.add("七天轻松拿10000金币");
        mMarqueeView.startWithList(marList);
        // Tapping any marquee line opens the exchange detail page, whatever the position.
        mMarqueeView.setOnItemClickListener((position, view) -> {
            toLinkPageNormal(ExchangeDetailActivity.class);
        });
        // Hides the share ball for the excluded channel whether or not ads are on, covering the
        // ads-on branch above that does not check it.
        if (TextUtils.equals("vivo", ChannelPlug.getChannel(getContext()))) {
            mLlShare.setVisibility(View.GONE);
        }
        // INVISIBLE keeps the refresh button's space in the layout when ads are off; with ads on
        // it gets a scaling animation.
        if (!AdConfig.OPEN_AD) {
            mRlRefreshBall.setVisibility(View.INVISIBLE);

        } else {
            mRlRefreshBall.setAnimation(AnimationUtil.scaleBox());
        }
    }

    /**
     * 一些球的动画
     */
    private void refreshAnimation() {
        // Each check skips hidden balls so collected (GONE) balls are not given an animation.
        if (mLlSignIn.getVisibility() == View.VISIBLE) {
            mLlSignIn.setAnimation(AnimationUtil.shakeBall());
        }
        if (mLlWatchVideo1.getVisibility() == View.VISIBLE) {
            mLlWatchVideo1.setAnimation(AnimationUtil.shakeBall());
        }
        if (mLlWatchVideo2.getVisibility() == View.VISIBLE) {
            mLlWatchVideo2.setAnimation(AnimationUtil.shakeBall());
        }
        if (mLlWatchVideo3.getVisibility() == View.VISIBLE) {
            mLlWatchVideo3.setAnimation(AnimationUtil.shakeBall());
        }
        if (mLlWatchVideo4.getVisibility() == View.VISIBLE) {
            mLlWatchVideo4.setAnimation(AnimationUtil.shakeBall());
        }
        if (mLlWatchVideo5.getVisibility() == View.VISIBLE) {
            mLlWatchVideo5.setAnimation(AnimationUtil.shakeBall());
        }
        if (mLlShare.getVisibility() == View.VISIBLE) {
            mLlShare.setAnimation(AnimationUtil.shakeBall());
        }
    }

    /**
     * Stops the marquee while the fragment is not shown; the activity and view checks skip this
     * when the activity is already destroyed or the view was never bound.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (getActivity() != null && !getActivity().isDestroyed() && mMarqueeView != null) {
            mMarqueeView.stopFlipping();
        }
    }

    /**
     * Restarts the marquee with the same list after onStop stopped it; the isFlipping check avoids
     * restarting a marquee that is already running.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mMarqueeView != null && !mMarqueeView.isFlipping()) {
            mMarqueeView.startWithList(marList);
        }
    }

    /**
     * Delivered on the main thread, so the redraw can touch views directly when another screen
     * changes ball state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBallStatusEvent(BallStatusEvent event) {
        initAllBallStatus();
    }

    /**
     * 初始化所有球
     */
    final void initAllBallStatus() {
        // Video balls are only redrawn when ads are on, since they stay GONE otherwise. The share
        // ball follows the same sharing/channel rule used to hide it in initLayout. Activity text
        // is refreshed last because collections change it.
        if (AdConfig.OPEN_AD) {
            //状态为0显示灰色球；状态为1显示黄色球；状态为2则不显示
            initBallStatus(1, mLlWatchVideo1, mTvWatchVideo1);
            initBallStatus(2, mLlWatchVideo2, mTvWatchVideo2);
            initBallStatus(3, mLlWatchVideo3, mTvWatchVideo3);
            initBallStatus(4, mLlWatchVideo4, mTvWatchVideo4);
            initBallStatus(5, mLlWatchVideo5, mTvWatchVideo5);
        }
        initBallStatus(6, mLlSignIn, mTvSignIn);
        if (Constant.OPEN_SHARE && !TextUtils.equals("vivo", ChannelPlug.getChannel(getContext()))) {
            initBallStatus(7, mLlShare, mTvShare);
        }
        MyApplication.updateActive();
    }

    /**
     * 刷新球状态
     */
    final void refreshBallStatus() {
        if (AdConfig.OPEN_AD && BallManager.getInstance().getBallStatus(1) == 2) {
            BallManager.getInstance().saveBallStatus(1, 0);
        }
        if (AdConfig.OPEN_AD && BallManager.getInstance().getBallStatus(2) == 2) {
            BallManager.getInstance().saveBallStatus(2, 0);
        }
        if (AdConfig.OPEN_AD && BallManager.getInstance().getBallStatus(3) == 2) {
            BallManager.getInstance().saveBallStatus(3, 0);
        }
        if (AdConfig.OPEN_AD && BallManager.getInstance().getBallStatus(4) == 2) {
            BallManager.getInstance().saveBallStatus(4, 0);
        }
        if (AdConfig.OPEN_AD && BallManager.getInstance().getBallStatus(5) == 2) {
            BallManager.getInstance().saveBallStatus(5, 0);
        }
        initAllBallStatus();
        // Re-applies the shake animation, since balls that were GONE are visible again after the
        // reset.
        refreshAnimation();
    }

    /**
     * 是否有要收取的球
     */
    private boolean isHaveMatureBall() {
        if (BallManager.getInstance().getBallStatus(1) == 1) {
            return true;
        }
        if (BallManager.getInstance().getBallStatus(2) == 1) {
            return true;
        }
        if (BallManager.getInstance().getBallStatus(3) == 1) {
            return true;
        }
        if (BallManager.getInstance().getBallStatus(4) == 1) {
            return true;
        }
        if (BallManager.getInstance().getBallStatus(5) == 1) {
            return true;
        }
        if (BallManager.getInstance().getBallStatus(6) == 1) {
            return true;
        }
        if (BallManager.getInstance().getBallStatus(7) == 1) {
            return true;
        }
        return false;
    }

    /**
     * Maps a stored status onto the views: 0 shows a gray ball, 1 shows a yellow ball, and 2 hides
     * the container without restyling the text. Any other value leaves the views untouched, and
     * null views are skipped.
     */
    private void initBallStatus(int ball, LinearLayout llBall, TextView tvBall) {
        switch (BallManager.getInstance().getBallStatus(ball)) {
            case 0:
                if (llBall != null) {
                    llBall.setVisibility(View.VISIBLE);
                }
                if (tvBall != null) {
                    tvBall.setBackgroundResource(R.mipmap.ic_ball_gray);
                    tvBall.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                }
                break;
            case 1:
                if (llBall != null) {
                    llBall.setVisibility(View.VISIBLE);
                }
                if (tvBall != null) {
                    tvBall.setBackgroundResource(R.mipmap.ic_ball_yellow);
                    tvBall.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                }
                break;
            case 2:
                if (llBall != null) {
                    llBall.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The reward callback promotes the ball from 0 to 1 only; if it is already 1 or 2, the status
     * is kept and the screen is just redrawn.
     */
    private void showVideo(int ball) {
        AdManage.getInstance().showRewardVideoAd(getActivity(), new RewardVideoAdCallBackImpls() {
            @Override
            public void onReward() {
                if (BallManager.getInstance().getBallStatus(ball) == 0) {
                    BallManager.getInstance().saveBallStatus(ball, 1);
                }
                initAllBallStatus();
            }
        });
    }

    @OnClick({R.id.ll_watch_video1, R.id.ll_watch_video2, R.id.ll_watch_video3, R.id.ll_watch_video4, R.id.ll_watch_video5, R.id.ll_share, R.id.tv_exchange, R.id.tv_exchange_top, R.id.iv_go_choujiang, R.id.tv_exchange_coin, R.id.tv_explain, R.id.rl_refresh_ball, R.id.ll_sign_in})
    public void onViewClicked(View view) {
        //快速点击不处理
        if (FastClickUtil.isFastClick(view.getId())) return;
        switch (view.getId()) {
            // Every ball click follows the same pattern: without a login the login screen opens;
            // at status 0 the earning action starts; at status 1 the ball is collected. Status 2
            // has no case because that ball is GONE and cannot be tapped.
            case R.id.ll_watch_video1:
                //如果未登录
                if (!SpUser.checkLogin()) {
                    showLoginDialog();
                    return;
                }
                switch (BallManager.getInstance().getBallStatus(1)) {
                    case 0:
                        showVideo(1);
                        break;
                    case 1:
                        catchBall(mLlWatchVideo1, 1);
                        break;
                }
                break;
            case R.id.ll_watch_video2:
                //如果未登录
                if (!SpUser.checkLogin()) {
                    showLoginDialog();
                    return;
                }
                switch (BallManager.getInstance().getBallStatus(2)) {
                    case 0:
                        showVideo(2);
                        break;
                    case 1:
                        catchBall(mLlWatchVideo2, 2);
                        break;
                }
                break;
            case R.id.ll_watch_video3:
                //如果未登录
                if (!SpUser.checkLogin()) {
                    showLoginDialog();
                    return;
                }
                switch (BallManager.getInstance().getBallStatus(3)) {
                    case 0:
                        showVideo(3);
                        break;
                    case 1:
                        catchBall(mLlWatchVideo3, 3);
                        break;
                }
                break;
            case R.id.ll_watch_video4:
                //如果未登录
                if (!SpUser.checkLogin()) {
                    showLoginDialog();
                    return;
                }
                switch (BallManager.getInstance().getBallStatus(4)) {
                    case 0:
                        showVideo(4);
                        break;
                    case 1:
                        catchBall(mLlWatchVideo4, 4);
                        break;
                }
                break;
            case R.id.ll_watch_video5:
                //如果未登录
                if (!SpUser.checkLogin()) {
                    showLoginDialog();
                    return;
                }
                switch (BallManager.getInstance().getBallStatus(5)) {
                    case 0:
                        showVideo(5);
                        break;
                    case 1:
                        catchBall(mLlWatchVideo5, 5);
                        break;
                }
                break;
            // Asks for confirmation, then plays a reward video; only a granted reward resets the
            // collected video balls.
            case R.id.rl_refresh_ball:
                //如果未登录
                if (!SpUser.checkLogin()) {
                    showLoginDialog();
                    return;
                }
                DialogUtil.showFreeDialog(getContext(), "确定看广告刷新吗？", "确定", o -> {
                    AdManage.getInstance().showRewardVideoAd(getActivity(), new RewardVideoAdCallBackImpls() {
                        @Override
                        public void onReward() {
                            refreshBallStatus();
                        }
                    });
                });
                break;
            case R.id.ll_sign_in:
                //如果未登录
                if (!SpUser.checkLogin()) {
                    showLoginDialog();
                    return;
                }
                switch (BallManager.getInstance().getBallStatus(6)) {
                    case 0:
                        // An unsigned user is sent to the sign-in flow; this code does not set
                        // ball 6 to 1, so that must happen elsewhere, with the resulting
                        // BallStatusEvent triggering the redraw.
                        DialogUtil.showFreeDialog(getContext(), "完成签到才可领取", "立即签到", new CallBack() {
                            @Override
                            public void call(Object o) {
                                querySignData();
                            }
                        });
                        break;
                    case 1:
                        catchBall(mLlSignIn, 6);
                        break;
                }
                break;
            case R.id.ll_share:
                //如果未登录
                if (!SpUser.checkLogin()) {
                    showLoginDialog();
                    return;
                }
                switch (BallManager.getInstance().getBallStatus(7)) {
                    case 0:
                        DialogUtil.showFreeDialog(getContext(), "完成一次分享才可领取", "立即分享", new CallBack() {
                            @Override
                            public void call(Object o) {
                                shapeApp();
                            }
                        });
                        break;
                    case 1:
                        catchBall(mLlShare, 7);
                        break;
                }
                break;
            // Activity needed for a 1000-coin exchange rises with the current coin total: below
            // 7000 costs 10, below 8500 costs 15, below 9500 costs 30, otherwise 50. For example,
            // 9000 coins gives 30.
            case R.id.tv_exchange_top:
            case R.id.tv_exchange:
                //如果未登录
                if (!SpUser.checkLogin()) {
                    showLoginDialog();
                    return;
                }
                int condition;
                if (ScoreManager.getInstance().getScore() < 7000) {
                    condition = 10;
                } else if (ScoreManager.getInstance().getScore() < 8500) {
                    condition = 15;
                } else if (ScoreManager.getInstance().getScore() < 9500) {
                    condition = 30;
                } else {
                    condition = 50;
                }
                // Not enough activity shows an information dialog whose callback does nothing.
                if (SpActive.getActive() < condition) {
                    DialogUtil.showFreeDialog(getContext(), String.format("活跃度达到%d后才可兑换成金币", condition), "知道了", new CallBack() {
                        @Override
                        public void call(Object o) {

                        }
                    });
                } else {
                    String text = String.format("确定使用%d活跃度兑换1000金币吗", condition);
                    DialogUtil.showFreeDialog(getContext(), text, "确认兑换", new CallBack<Object>() {
                        @Override
                        public void call(Object o) {
                            // Activity is consumed first and the 1000 coins are only requested
                            // inside its success callback, so coins are never added without the
                            // activity having been taken.
                            ActiveModel.getInstance().consumeActive(getActivity(), condition, new Callable<ActiveBean>() {
                                @Override
                                public void call(ActiveBean activeBean) {
                                    ActiveModel.getInstance().addScoreCheckLogin(getActivity(), ActiveModel.TYPE_ACTIVE_FREE, 1000, true, new Callable<ScoreBean>() {
                                        @Override
                                        public void call(ScoreBean scoreBean) {
                                            DialogUtil.showFreeDialog(getContext(), "活跃度兑换1000金币已到账，请在我的-红包中查看", "立即查看", new CallBack() {
                                                @Override
                                                public void call(Object o) {
                                                    toLinkPageNormal(RafflePoolActivity.class);
                                                }
                                            });
                                            initAllBallStatus();
                                        }
                                    });
                                }
                            });
                        }
                    });
                }
                break;
            case R.id.iv_go_choujiang:
                toLinkPageNormal(RafflePoolActivity.class);
                break;
            case R.id.tv_exchange_coin:
                //活跃度低于70兑换价格1000，低于120为1500，低于170为2000，低于220为2500，其余3000
                int scoreCount;
                if (SpActive.getActive() < 70) {
                    scoreCount = 1000;
                } else if (SpActive.getActive() < 120) {
                    scoreCount = 1500;
                } else if (SpActive.getActive() < 170) {
                    scoreCount = 2000;
                } else if (SpActive.getActive() < 220) {
                    scoreCount = 2500;
                } else {
                    scoreCount = 3000;
                }
                if (ScoreManager.getInstance().getScore() < scoreCount) {
                    DialogUtil.showFreeDialog(getContext(), String.format("金币达到%d后才可兑换成活跃度", scoreCount), "知道了", new CallBack<Object>() {
                        @Override
                        public void call(Object o) {

                        }
                    });
                } else {
                    String text = String.format("确定使用%d金币兑换10活跃吗", scoreCount);
                    int finalExchangeScore = scoreCount;
                    DialogUtil.showFreeDialog(getContext(), text, "确认兑换", new CallBack<Object>() {
                        @Override
                        public void call(Object o) {
                            // The balance is checked again on confirmation because it can change
                            // while the dialog is open.
                            if (ScoreManager.getInstance().getScore() < finalExchangeScore) {
                                ToastUtil.show(String.format("金币达到%d后才可兑换成活跃度", finalExchangeScore));
                            } else {
                                // Coins are deducted first; only their success callback adds the
                                // 10 activity points, then the activity dialog is shown and the
                                // coin text refreshed.
                                new ScoreModel().consumeScore(getActivity(), "1", String.valueOf(finalExchangeScore), new Callable<ScoreBean>() {
                                    @Override
                                    public void call(ScoreBean response) {
                                        ActiveModel.getInstance().addActiveCheckLogin(getActivity(), ActiveModel.TYPE_ACTIVE_SCORE_EXCHANGE, 10, true, new Callable<ActiveBean>() {
                                            @Override
                                            public void call(ActiveBean response) {
                                                DialogUtil.showActiveLoopDialog(requireActivity(), getChildFragmentManager(), 10);
                                                MyApplication.updateScore();
                                            }
                                        });

                                    }
                                });
                            }

                        }
                    });
                }
                break;
            case R.id.tv_explain:
                // Shows a fixed text explaining activity points and how to exchange them.
                showActiveRuleDialog(getFragmentManager());
                break;
            default:
                break;
        }
    }

    /**
     * Starts the sign-in flow for the hosting activity, which this cast requires to be a
     * BaseActivity. Nothing is done on close; any ball update comes back through events.
     */
    private void querySignData() {
        SignHelper.querySignData((BaseActivity) getActivity(), new SignHelper.SignListener() {
            @Override
            public void onClose() {
            }
        });

    }

    /**
     * Plays a disappear animation, and when it ends hides the ball and marks it collected (2)
     * before requesting the reward. At that point the stored status is no longer 1, so a further
     * tap cannot collect it a second time.
     */
    private void catchBall(LinearLayout llBall, int ball) {
        Animation animation = AnimationUtil.disappear();
        Animation.AnimationListener animationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                llBall.setVisibility(View.GONE);
                BallManager.getInstance().saveBallStatus(ball, 2);
                int type;
                // The reward depends on which ball was collected: balls 1 and 5 give 1, balls 3
                // and 6 give 3, and balls 2, 4 and 7 give 2. The value goes in the same argument
                // slot as the 10 in the coin-to-activity exchange.
                switch (ball) {
                    case 1:
                    case 5:
                        type = 1;
                        break;
                    case 3:
                    case 6:
                        type = 3;
                        break;
                    default:
                        type = 2;
                        break;
                }
                // Only on a successful response are the balls redrawn and the activity text
                // updated.
                ActiveModel.getInstance().addActiveCheckLogin(getActivity(), ActiveModel.TYPE_ACTIVE_FREE, type, true, new Callable<ActiveBean>() {
                    @Override
                    public void call(ActiveBean scoreBean) {
                        initAllBallStatus();
                    }
                });

            }
        };
        animation.setAnimationListener(animationListener);
        llBall.setAnimation(animation);

    }

    private void showActiveRuleDialog(FragmentManager manager) {
        DialogUtil.showRuleDialog(manager, "活跃度是用户在APP内活跃性的重要指标，活跃度高可以更轻松兑换到稀有商品和道具。活跃度可兑换金币，连续登录7天收取活跃度，点击页面[兑换金币]兑换按钮即可兑换金币。");
    }

    /**
     * An error code of 1 is taken as a completed share and promotes the share ball from 0 to 1;
     * any other code shows a failure toast and leaves the status unchanged.
     */
    private void shapeApp() {
        UmSharePlug.getInstance().share(getActivity(), new CallBack<Integer>() {
            @Override
            public void call(Integer errorCode) {
                if (errorCode == 1) {
                    if (BallManager.getInstance().getBallStatus(7) == 0) {
                        BallManager.getInstance().saveBallStatus(7, 1);
                    }
                    initAllBallStatus();
                } else {
                    ToastUtil.show("分享失败");
                }
            }
        });
    }

    /**
     * 视频广告
     */
    private void showVideo() {
        if (AdConfig.OPEN_AD) {
            AdManage.getInstance().showRewardVideoAd(getActivity(), new RewardVideoAdCallBackImpls() {
                @Override
                public void onReward() {
                    showVideo();
                }
            });
        } else {
            DialogUtil.showFreeDialog(getContext(), "再逛一逛指不定就有惊喜哦", "知道了", new CallBack<Object>() {
                @Override
                public void call(Object o) {

                }
            });
        }
    }

    /**
     * Skips when the fragment is detached, since there is no context to start the login screen
     * from. A completed login posts a LoginStatusEvent to the bus for other listeners.
     */
    private void showLoginDialog() {
        if (getActivity() == null) {
            return;
        }
        LoginActivity.start(getContext(), () -> {
            EventBusHelper.post(new LoginStatusEvent(true));
        });
    }

    /**
     * Unregisters the bus subscription made in initLayout.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
