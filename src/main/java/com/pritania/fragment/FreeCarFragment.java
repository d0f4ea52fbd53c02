/*
 * Runs a board-style earning page on which a car moves along a serpentine track of 29 runway
 * tiles, positions 0 to 29, one step per reward video or per daily free count, with the reached
 * position saved under CAR_POSITION so it survives restarts. initCarStartPosition places the car
 * and paints finished tiles without animation. runCarPosition slides the car one tile with a
 * TranslateAnimation, then settles its margins, marks the new tile and either grants activity
 * points through addActive or, at position 29, opens the money exchange screen. Both derive pixel
 * offsets from the first tile's measured size, cached in moveBottom, moveRight and moveRightAdd.
 * The page also offers tiered exchanges between coins and activity points, a marquee of sample
 * exchange messages, banner ads and a one-time guide that grants a free first step.
 */
package com.pritania.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.msdk.adapter.util.ThreadHelper;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.lanrotro.toast.ToastUtil;
import com.lanrotro.umeng.statistics.StatisticsHelper;
import com.pritania.BaseFragment;
import com.pritania.MyApplication;
import com.pritania.R;
import com.pritania.activity.ExchangeDetailActivity;
import com.pritania.activity.MoneyExchangeInfoActivity;
import com.pritania.advertisement.AdManage;
import com.pritania.cache.SpActive;
import com.pritania.cache.SpGuide;
import com.pritania.cache.car.SpCar;
import com.pritania.common.ScoreManager;
import com.pritania.component.GuideFreeComponent;
import com.pritania.config.Constant;
import com.pritania.core.card_compose.activity.CardComposeActivity;
import com.pritania.core.login.LoginActivity;
import com.pritania.core.raffle_pool.activity.RafflePoolActivity;
import com.pritania.dialog.FreeCarRunNoticeDialog;
import com.pritania.entity.ActiveBean;
import com.pritania.entity.ScoreBean;
import com.pritania.event.EventBusHelper;
import com.pritania.event.LoginStatusEvent;
import com.pritania.event.MainTabCoverEvent;
import com.pritania.listener.OnFastClickListener;
import com.pritania.model.ActiveModel;
import com.pritania.model.ScoreModel;
import com.pritania.plugs.CallBack;
import com.pritania.util.AnimationUtil;
import com.pritania.util.CommonUtil;
import com.pritania.util.DesensitizationUtils;
import com.pritania.util.DialogUtil;
import com.pritania.util.FastClickUtil;
import com.pritania.util.MediaPlayerUtil;
import com.pritania.widget.guideview.Guide;
import com.pritania.widget.guideview.GuideBuilder;
import com.sunfusheng.marqueeview.MarqueeView;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 赚钱
 */
public class FreeCarFragment extends BaseFragment {
    /**
     * Views below are injected by ButterKnife from the layout ids named in each annotation.
     */
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.tv_active)
    TextView mTvActive;
    @BindView(R.id.ll_refresh_ball)
    LinearLayout mIvRefreshBall;
    @BindView(R.id.fl_ad)
    FrameLayout mFlAd;
    @BindView(R.id.marqueeView)
    MarqueeView mMarqueeView;

    @BindView(R.id.tv_active_cat)
    TextView mTvActiveCat;
    @BindView(R.id.cl_active_info)
    ConstraintLayout clActiveInfo;
    @BindView(R.id.iv_free_go)
    ImageView ivGo;
    @BindView(R.id.iv_free_card_compose)
    ImageView ivCardCompose;

    @BindView(R.id.svga_free_active)
    SVGAImageView svgaFreeActive;

    //方块1-29
    @BindView(R.id.iv_free_one_1)
    ImageView ivRunway1;
    @BindView(R.id.iv_free_one_2)
    ImageView ivRunway2;
    @BindView(R.id.iv_free_one_3)
    ImageView ivRunway3;
    @BindView(R.id.iv_free_one_4)
    ImageView ivRunway4;
    @BindView(R.id.iv_free_one_5)
    ImageView ivRunway5;
    @BindView(R.id.iv_free_one_6)
    ImageView ivRunway6;
    @BindView(R.id.iv_free_two_1)
    ImageView ivRunway7;
    @BindView(R.id.iv_free_two_2)
    ImageView ivRunway8;
    @BindView(R.id.iv_free_two_3)
    ImageView ivRunway9;
    @BindView(R.id.iv_free_two_4)
    ImageView ivRunway10;
    @BindView(R.id.iv_free_two_5)
    ImageView ivRunway11;
    @BindView(R.id.iv_free_two_6)
    ImageView ivRunway12;
    @BindView(R.id.iv_free_three_1)
    ImageView ivRunway13;
    @BindView(R.id.iv_free_three_2)
    ImageView ivRunway14;
    @BindView(R.id.iv_free_three_3)
    ImageView ivRunway15;
    @BindView(R.id.iv_free_three_4)
    ImageView ivRunway16;
    @BindView(R.id.iv_free_three_5)
    ImageView ivRunway17;
    @BindView(R.id.iv_free_three_6)
    ImageView ivRunway18;
    @BindView(R.id.iv_free_four_1)
    ImageView ivRunway19;
    @BindView(R.id.iv_free_four_2)
    ImageView ivRunway20;
    @BindView(R.id.iv_free_four_3)
    ImageView ivRunway21;
    @BindView(R.id.iv_free_four_4)
    ImageView ivRunway22;
    @BindView(R.id.iv_free_four_5)
    ImageView ivRunway23;
    @BindView(R.id.iv_free_four_6)
    ImageView ivRunway24;
    @BindView(R.id.iv_free_five_1)
    ImageView ivRunway25;
    @BindView(R.id.iv_free_five_2)
    ImageView ivRunway26;
    @BindView(R.id.iv_free_five_3)
    ImageView ivRunway27;
    @BindView(R.id.iv_free_five_4)
    ImageView ivRunway28;
    @BindView(R.id.iv_free_five_5)
    ImageView ivRunway29;

    //箭头
    @BindView(R.id.iv_free_car_right)
    SVGAImageView ivCarRight;
    @BindView(R.id.iv_free_car_left)
    SVGAImageView ivCarLeft;
    @BindView(R.id.iv_free_car_down)
    SVGAImageView ivCarDown;

    //车
    @BindView(R.id.iv_free_car)
    ImageView ivCar;
    @BindView(R.id.iv_free_car_to)
    SVGAImageView ivCarTo;

    //双倍活跃度
    @BindView(R.id.cl_free_money)
    ConstraintLayout clMoney;
    @BindView(R.id.iv_free_double_active1)
    ImageView ivDoubleActive1;
    @BindView(R.id.iv_free_double_active2)
    ImageView ivDoubleActive2;
    @BindView(R.id.iv_free_double_active3)
    ImageView ivDoubleActive3;

    //顶部跑马灯
    private List<String> marList = new ArrayList<>();
    /**
     * Tile views in track order, so index i is the tile the car reaches at position i + 1; filled
     * once by initRunway and read only when it holds all 29.
     */
    private List<ImageView> ivRunways = new ArrayList<>();
    private Random random = new Random();
    /**
     * Vertical step per row in pixels, 90% of the first tile's height, so a 100 px tall tile gives
     * 90; stays 0 until the tile has been measured.
     */
    private int moveBottom = 0;
    /**
     * Horizontal step per column, the first tile's full width.
     */
    private int moveRight = 0;
    /**
     * Extra 15% of a tile width added to the left margin whenever the "two" car sprite is shown,
     * e.g. a 100 px wide tile gives 15.
     */
    private int moveRightAdd = 0;
    /**
     * Preference key under which carPosition is stored after every change.
     */
    private static String CAR_POSITION = "car_position";
    /**
     * Car position on the track: 0 is the start before the first tile, 29 the last tile; reaching
     * 30 wraps the board and the car to 1.
     */
    private int carPosition;
    /**
     * Drawable for the points badge shown by addActive; getActive overwrites it for each step
     * before the bitmap is loaded.
     */
    private int svgaActive = R.mipmap.ic_free_car_add_active1;
    private static MediaPlayer mediaPlayerCar;
    boolean runOne = true;
    boolean runScaleBox = true;
    /**
     * Cleared when a move starts, so taps on the page and marquee are ignored until it is set
     * again; in this file only receiveMoney sets it back.
     */
    boolean isCanClick = true;

    @BindView(R.id.tv_show_active_tip1)
    TextView tvShowActiveTip1;
    @BindView(R.id.tv_show_active_tip2)
    TextView tvShowActiveTip2;
    @BindView(R.id.tv_show_active_tip3)
    TextView tvShowActiveTip3;
    @BindView(R.id.tv_show_active_tip4)
    TextView tvShowActiveTip4;
    @BindView(R.id.v_free_bg)
    View vFreeBg;

    public static FreeCarFragment newInstance() {
        return new FreeCarFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_free_car;
    }

    @Override
    protected void initLayout() {
        // Hands the score and activity text views to MyApplication and asks it to refresh them, so
        // later updates made elsewhere reach this page.
        MyApplication.setFreeTakeScoreTv(mTvScore);
        MyApplication.updateScore();
        MyApplication.setTvActiveFreeTake(mTvActive);
        MyApplication.setTvActiveCat(mTvActiveCat);
        MyApplication.updateActive();

        // The card compose entry is shown only when Constant.IS_SKIN is on.
        if (!Constant.IS_SKIN) {
            ivCardCompose.setVisibility(View.GONE);
        }
        // Order matters: initRunway must fill ivRunways before initCarStartPosition paints
        // finished tiles, because painting is skipped unless all 29 views are in the list.
        initShowActiveTip();
        initRunway();
        initTvShowActiveTipListener();
        // Restores the saved position, 0 on a first run. Tile sizes may still be 0 at this point,
        // in which case onResume places the car again.
        carPosition = (int) SPUtils.get(CAR_POSITION, 0);
        initCarStartPosition(carPosition);

        // Builds 14 marquee entries: eleven for i = 0..10, each with a random cost s from 10 to
        // 500 in steps of 10 and s * 100 coins (s = 30 gives 3000), a slogan after the sixth, then
        // one fixed entry with 300 and 20000 and a closing slogan.
        for (int i = 0; i <= 10; i++) {
            int s = (random.nextInt(50) + 1) * 10;
            marList.add(
                    String.format("用户%s用%d活跃度，兑换了%d金币", DesensitizationUtils.getShowName(CommonUtil.genUid()),
                            s, s * 100));
            if (i == 5) {
                marList.add("七天轻松拿10000金币");
            }
        }
        marList.add(String.format("用户%s用%d活跃度，兑换了%d金币", DesensitizationUtils.getShowName(CommonUtil.genUid()),
                300, 20000));
        marList.add("七天轻松拿10000金币");
        mMarqueeView.startWithList(marList);
        // Marquee taps open the exchange detail page, but not while a move is running.
        mMarqueeView.setOnItemClickListener((position, textView) -> {
            if (isCanClick) {
                toLinkPageNormal(ExchangeDetailActivity.class);
            }
        });

        // With ads on, a small banner fills mFlAd and the refresh ball and money marker pulse;
        // with ads off the refresh ball is hidden, and INVISIBLE still keeps its space in the
        // layout.
        if (AdConfig.OPEN_AD) {
            AdManage.getInstance().showBannerAd(getActivity(), mFlAd, AdManage.BANNER_SMALL_HEIGHT, null);
        }

        if (!AdConfig.OPEN_AD) {
            mIvRefreshBall.setVisibility(View.INVISIBLE);
        } else {
            mIvRefreshBall.setAnimation(AnimationUtil.scaleBox());
            clMoney.setAnimation(AnimationUtil.scaleBox());
        }
    }

    /**
     * 初始化显示双倍活跃度文字提示
     */
    private void initShowActiveTip() {
        tvShowActiveTip1.setText(Html.fromHtml("到达即可领取<br/><font color='#E65454'>双倍活跃度</font>奖励"));
        tvShowActiveTip2.setText(Html.fromHtml("到达即可领取<br/><font color='#E65454'>双倍活跃度</font>奖励"));
        tvShowActiveTip3.setText(Html.fromHtml("到达即可领取<br/><font color='#E65454'>双倍活跃度</font>奖励"));
        tvShowActiveTip4.setText(Html.fromHtml("到达该位置即可<br/>领取<font color='#E65454'>60点券</font>奖励"));
    }

    /**
     * 设置双倍活跃度提示文字消失
     *
     * @param index
     */
    private void setTvShowActiveTipGone(int index) {
        // Each tip toggles: it is shown only if it was hidden and matches index, otherwise it is
        // hidden. Tapping the same marker twice therefore closes its tip, and index 0 hides all
        // four; with tip 2 showing, index 3 hides tip 2 and shows tip 3.
        if (tvShowActiveTip1.getVisibility() == View.GONE && index == 1) {
            tvShowActiveTip1.setVisibility(View.VISIBLE);
        } else {
            tvShowActiveTip1.setVisibility(View.GONE);
        }

        if (tvShowActiveTip2.getVisibility() == View.GONE && index == 2) {
            tvShowActiveTip2.setVisibility(View.VISIBLE);
        } else {
            tvShowActiveTip2.setVisibility(View.GONE);
        }

        if (tvShowActiveTip3.getVisibility() == View.GONE && index == 3) {
            tvShowActiveTip3.setVisibility(View.VISIBLE);
        } else {
            tvShowActiveTip3.setVisibility(View.GONE);
        }

        if (tvShowActiveTip4.getVisibility() == View.GONE && index == 4) {
            tvShowActiveTip4.setVisibility(View.VISIBLE);
        } else {
            tvShowActiveTip4.setVisibility(View.GONE);
        }
    }

    /**
     * 双倍活跃度 提示文字 点击监听
     */
    private void initTvShowActiveTipListener() {
        // Markers 1 to 3 open tips 1 to 3 and the money area opens tip 4, each through
        // setTvShowActiveTipGone.
        ivDoubleActive1.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View view) {
                setTvShowActiveTipGone(1);
            }
        });

        ivDoubleActive2.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View view) {
                setTvShowActiveTipGone(2);
            }
        });

        ivDoubleActive3.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View view) {
                setTvShowActiveTipGone(3);
            }
        });

        clMoney.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View view) {
                setTvShowActiveTipGone(4);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        Activity activity = getActivity();
        // Nothing to stop if the host activity is gone; otherwise the marquee is paused here and
        // restarted in onResume.
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        if (mMarqueeView != null) {
            mMarqueeView.stopFlipping();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the marquee paused in onStop.
        if (mMarqueeView != null && !mMarqueeView.isFlipping()) {
            mMarqueeView.startWithList(marList);
        }
        // Tile sizes are 0 until layout, so if initLayout could not measure them the car is
        // positioned again here.
        if (moveBottom == 0 || moveRight == 0) {
            initCarStartPosition(carPosition);
        }
        // First visit after the main guide: posts MainTabCoverEvent(0) and shows the go-button
        // guide, whose dismissal grants a free step.
        if (SpGuide.isGuide() && !SpGuide.isGuideFree()) {
            EventBusHelper.post(new MainTabCoverEvent(0));
            showGuideFree();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @OnClick({R.id.iv_free_car_to, R.id.iv_free_go, R.id.tv_active_exchange_score, R.id.ll_refresh_ball,
            R.id.ll_current_active, R.id.iv_free_car_right, R.id.iv_free_car_left, R.id.iv_free_car_down,
            R.id.tv_score_exchange_active, R.id.tv_get_strategy, R.id.iv_free_card_compose, R.id.iv_free_go_choujiang,
            R.id.iv_free_double_active1, R.id.iv_free_double_active2, R.id.iv_free_double_active3})
    public void onViewClicked(View view) {
        // Taps are dropped when FastClickUtil reports a repeat on the same view id or while a move
        // is running; any other tap first hides all four tips.
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        if (!isCanClick) {
            return;
        }
        setTvShowActiveTipGone(0);
        switch (view.getId()) {
            // Only prompts login; a logged-in user gets no further action here.
            case R.id.ll_current_active:
                if (!SpUser.checkLogin()) {
                    showLoginDialog();
                    break;
                }
                break;
            case R.id.iv_free_go_choujiang:
                toLinkPageNormal(RafflePoolActivity.class);
                break;
            // Go button: with ads on, each step costs a reward video and happens in onReward; with
            // ads off, it costs one of SpCar's daily counts and is refused at 0. In both cases the
            // position advances by one, and from 29 it wraps: initCarStartPosition(0) resets the
            // board and the car then moves to 1.
            case R.id.iv_free_go:
                if (!SpUser.checkLogin()) {
                    showLoginDialog();
                    return;
                }
                if (AdConfig.OPEN_AD) {
                    AdManage.getInstance().showRewardVideoAd(getActivity(), new RewardVideoAdCallBackImpls() {
                        @Override
                        public void onReward() {
                            carPosition += 1;
                            if (carPosition >= 30) {
                                initCarStartPosition(0);
                                carPosition = 1;
                            }
                            // Persisted before runCarPosition, so the new position is kept even if
                            // the animation never finishes.
                            SPUtils.put(CAR_POSITION, carPosition);
                            runCarPosition(carPosition);
                        }
                    });
                } else {
                    // Daily free steps, used only when ads are off.
                    if (SpCar.getCarTimes() < 1) {
                        ToastUtil.show("今天次数用完了哦，明天再来吧~");
                        return;
                    }
                    SpCar.reduceTimes();
                    carPosition += 1;
                    if (carPosition >= 30) {
                        initCarStartPosition(0);
                        carPosition = 1;
                    }
                    SPUtils.put(CAR_POSITION, carPosition);
                    runCarPosition(carPosition);
                }
                break;
            case R.id.tv_active_exchange_score:
                //活跃度兑换点券
                activeToScore();
                break;
            case R.id.tv_score_exchange_active:
                //点券兑换活跃度
                scoreToActive();
                break;
            case R.id.tv_get_strategy:
                //获取更多攻略
                StatisticsHelper.onEvent(getContext(), "get_strategy");
                // Logs a statistics event, then shows the rules text in a dialog.
                DialogUtil.showRuleDialog(getActivity().getSupportFragmentManager(),
                        "活跃度是用户在APP内活跃性的重要指标，活跃度高可以更轻松兑换到稀有商品和道具。活跃度可兑换金币，连续登录7天收取活跃度，点击页面右上方[兑换]兑换按钮即可兑换10000金币。");
                break;
            // Tapping the car or any arrow with ads on asks for confirmation, then runs a reward
            // video and advances one step the same way as the go button; with ads off it does
            // nothing.
            case R.id.iv_free_car_to:
            case R.id.iv_free_car_right:
            case R.id.iv_free_car_left:
            case R.id.iv_free_car_down:
                if (AdConfig.OPEN_AD) {
                    DialogUtil.showCarRunNoticeDialog(getActivity().getSupportFragmentManager(), "", "",
                            new FreeCarRunNoticeDialog.Listener() {
                                @Override
                                public void onConfirm() {
                                    AdManage.getInstance().showRewardVideoAd(getActivity(), new RewardVideoAdCallBackImpls() {
                                        @Override
                                        public void onReward() {
                                            carPosition += 1;
                                            if (carPosition >= 30) {
                                                initCarStartPosition(0);
                                                carPosition = 1;
                                            }
                                            SPUtils.put(CAR_POSITION, carPosition);
                                            runCarPosition(carPosition);
                                        }
                                    });
                                }
                            });
                }
                break;
            case R.id.iv_free_card_compose:
                //卡牌合成
                toLinkPageNormal(CardComposeActivity.class);
                break;
            // Refresh: after login, confirmation and a reward video, the position returns to 0, is
            // saved, and all tiles are repainted unfinished.
            case R.id.ll_refresh_ball:
                if (!SpUser.checkLogin()) {
                    showLoginDialog();
                    return;
                }
                DialogUtil.showCarRunNoticeDialog(getActivity().getSupportFragmentManager(), "刷新后会重置当前进度哦",
                        "刷新", new FreeCarRunNoticeDialog.Listener() {
                            @Override
                            public void onConfirm() {
                                AdManage.getInstance().showRewardVideoAd(getActivity(), new RewardVideoAdCallBackImpls() {
                                    @Override
                                    public void onReward() {
                                        carPosition = 0;
                                        SPUtils.put(CAR_POSITION, carPosition);
                                        initCarStartPosition(0);
                                    }
                                });
                            }
                        });
                break;
        }
    }

    /**
     * 活跃度兑换点券
     */
    private void activeToScore() {
        if (!SpUser.checkLogin()) {
            showLoginDialog();
            return;
        }
        int exchangeScore;
        // The cost in activity points for 1000 coins rises with the current coin score: below 7000
        // costs 10, below 8500 costs 15, below 9500 costs 30, otherwise 50. For example, a score
        // of 8000 costs 15.
        if (ScoreManager.getInstance().getScore() < 7000.0) {
            exchangeScore = 10;
        } else if (ScoreManager.getInstance().getScore() < 8500.0) {
            exchangeScore = 15;
        } else if (ScoreManager.getInstance().getScore() < 9500.0) {
            exchangeScore = 30;
        } else {
            exchangeScore = 50;
        }
        // With too few points an information dialog appears whose callback does nothing; otherwise
        // the confirm dialog hands the fragment and the cost to ExchangeActiveConfirmCallBack.
        if (SpActive.getActive() < exchangeScore) {
            DialogUtil.showFreeDialog(getContext(), String.format("活跃度达到%d后才可兑换成金币", exchangeScore),
                    "知道了", new CallBack() {
                        @Override
                        public void call(Object o) {
                        }
                    });
        } else {
            String tip = String.format("确定使用%d活跃度兑换1000金币吗", exchangeScore);
            DialogUtil.showFreeDialog(getContext(), tip, "确认兑换", new ExchangeActiveConfirmCallBack(this, exchangeScore));
        }
    }

    /**
     * 点券兑换活跃度
     */
    private void scoreToActive() {
        int exchangeActive;
        // The coin cost of 10 activity points rises with the points already held: below 70 costs
        // 1000, below 120 costs 1500, below 170 costs 2000, below 220 costs 2500, otherwise 3000.
        // For example, 150 points costs 2000 coins.
        if (SpActive.getActive() < 70) {
            exchangeActive = 1000;
        } else if (SpActive.getActive() < 120) {
            exchangeActive = 1500;
        } else if (SpActive.getActive() < 170) {
            exchangeActive = 2000;
        } else if (SpActive.getActive() < 220) {
            exchangeActive = 2500;
        } else {
            exchangeActive = 3000;
        }
        if (ScoreManager.getInstance().getScore() < exchangeActive) {
            DialogUtil.showFreeDialog(getContext(), String.format("金币达到%d后才可兑换成活跃度", exchangeActive),
                    "知道了", new CallBack() {
                        @Override
                        public void call(Object o) {
                        }
                    });
        } else {
            String tip = String.format("确定使用%d金币兑换10活跃吗", exchangeActive);
            // Copied into an effectively final local so the confirm callback can capture it.
            int finalExchangeActive = exchangeActive;
            DialogUtil.showFreeDialog(getContext(), tip, "确认兑换", new CallBack() {
                @Override
                public void call(Object o) {
                    // Checked again on confirm, since the score can change while the dialog is
                    // open.
                    if (ScoreManager.getInstance().getScore() < finalExchangeActive) {
                        ToastUtil.show(String.format("金币达到%d后才可兑换成活跃度", finalExchangeActive));
                        return;
                    }
                    // Coins are spent first; only when that reports back are 10 points added, and
                    // only after that do the result dialog and the score refresh run.
                    new ScoreModel().consumeScore(getActivity(), "1", finalExchangeActive + "", new ScoreModel.Info() {
                        @Override
                        public void scoreInfo(ScoreBean bean) {
                            ActiveModel.getInstance().addActiveCheckLogin(getActivity(),
                                    ActiveModel.TYPE_ACTIVE_SCORE_EXCHANGE, 10, true, new ActiveModel.Info() {
                                        @Override
                                        public void info(ActiveBean activeBean) {
                                            DialogUtil.showActiveLoopDialog(requireActivity(), getChildFragmentManager(), 10);
                                            MyApplication.updateScore();
                                        }
                                    });
                        }
                    });
                }
            });
        }
    }

    /**
     * Places the car at position without animation: fills the cached step sizes, repaints tiles
     * and markers, loads the static sprite and sets margins, then shows the arrow for the next
     * move.
     */
    private void initCarStartPosition(int position) {
        initMoveParameter();
        initRunwayFinish(position);
        // Decoding is asynchronous, so the looping static sprite appears when it finishes, while
        // the margins below apply at once.
        new SVGAParser(getContext()).decodeFromAssets(getCarName(position), new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                ivCarTo.setVideoItem(svgaVideoEntity);
                ivCarTo.setVisibility(View.VISIBLE);
                ivCarTo.setLoops(0);
                ivCarTo.startAnimation();
            }

            @Override
            public void onError() {
            }
        }, list -> {
        });
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivCarTo.getLayoutParams();
        // The "two" sprite sits moveRightAdd further right; with 100 px tiles, position 8 gets the
        // base left margin + 300 + 15.
        if (getCarName(position).equals("free_car_two_static.svga")) {
            layoutParams.setMargins(getCarLeftMargin(position) + moveRightAdd, getCarTopMargin(position),
                    layoutParams.rightMargin, layoutParams.bottomMargin);
        } else {
            layoutParams.setMargins(getCarLeftMargin(position), getCarTopMargin(position), layoutParams.rightMargin,
                    layoutParams.bottomMargin);
        }
        ivCarTo.setLayoutParams(layoutParams);
        setArrowGone();
        setArrowDirection(position);
    }

    /**
     * Animates one step from position - 1 to position. Clicks are blocked, a sound plays, the
     * moving sprite loads asynchronously and the view slides by the margin difference over 1000
     * ms. Only when the animation ends are the real margins updated and the translation cleared.
     */
    private void runCarPosition(int position) {
        isCanClick = false;
        EventBusHelper.post(new MainTabCoverEvent(0));
        MediaPlayerUtil.playMusic(getContext(), R.raw.car_run);
        initMoveParameter();
        float diffMarginLeft, diffMarginTop;
        // Offset between consecutive positions: with 100×100 tiles, 1 to 2 is (100, 0), 5 to 6 is
        // (0, 90) and 7 to 8 is (-100, 0). Position 0 has no predecessor, so there is no slide.
        if (position > 0) {
            int last = getCarLeftMargin(position);
            int next = getCarLeftMargin(position - 1);
            diffMarginLeft = (float) (last - next);
            last = getCarTopMargin(position);
            next = getCarTopMargin(position - 1);
            diffMarginTop = (float) (last - next);
        } else {
            diffMarginLeft = 0;
            diffMarginTop = 0;
        }
        setArrowGone();
        new SVGAParser(getContext()).decodeFromAssets(getRunCarName(position), new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                ivCarTo.setVideoItem(svgaVideoEntity);
                ivCarTo.setVisibility(View.VISIBLE);
                ivCarTo.setLoops(0);
                ivCarTo.startAnimation();
            }

            @Override
            public void onError() {
            }
        }, list -> {
        });
        TranslateAnimation translateAnimation;
        // The deltas are relative to the view's current layout, which still holds the margins of
        // position - 1.
        translateAnimation = new TranslateAnimation(0.0f, diffMarginLeft, 0.0f, diffMarginTop);
        translateAnimation.setDuration(1000); //设置平移时间
        ivCarTo.startAnimation(translateAnimation); //开始平移
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing the translation before setting the new margins keeps the offset from
                // being applied twice.
                ivCarTo.clearAnimation();
                new SVGAParser(getContext()).decodeFromAssets(getCarName(position), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        ivCarTo.setVideoItem(svgaVideoEntity);
                        ivCarTo.setVisibility(View.VISIBLE);
                        ivCarTo.setLoops(0);
                        ivCarTo.startAnimation();
                        if (mediaPlayerCar != null) {
                            mediaPlayerCar.release();
                            mediaPlayerCar = null;
                        }
                    }

                    @Override
                    public void onError() {
                    }
                }, list -> {
                });
                ConstraintLayout.LayoutParams layoutParams =
                        (ConstraintLayout.LayoutParams) ivCarTo.getLayoutParams();
                if (getCarName(position).equals("free_car_two_static.svga")) {
                    layoutParams.setMargins(
                            getCarLeftMargin(position) + moveRightAdd, getCarTopMargin(position),
                            layoutParams.rightMargin, layoutParams.bottomMargin);
                } else {
                    layoutParams.setMargins(
                            getCarLeftMargin(position), getCarTopMargin(position), layoutParams.rightMargin,
                            layoutParams.bottomMargin);
                }
                ivCarTo.setLayoutParams(layoutParams);
                // After the car settles: show the next arrow, mark the tile just reached and its
                // marker, then reward; the last position opens the money exchange, and any other
                // grants activity points.
                setArrowDirection(position);
                initRunwayFinishStep(position);
                if (position == 29) {
                    receiveMoney();
                } else {
                    addActive(position);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void initRunway() {
        // Fills the list only once, so repeated calls do not add duplicate tiles.
        if (ivRunways.isEmpty()) {
            ivRunways.add(ivRunway1);
            ivRunways.add(ivRunway2);
            ivRunways.add(ivRunway3);
            ivRunways.add(ivRunway4);
            ivRunways.add(ivRunway5);
            ivRunways.add(ivRunway6);
            ivRunways.add(ivRunway7);
            ivRunways.add(ivRunway8);
            ivRunways.add(ivRunway9);
            ivRunways.add(ivRunway10);
            ivRunways.add(ivRunway11);
            ivRunways.add(ivRunway12);
            ivRunways.add(ivRunway13);
            ivRunways.add(ivRunway14);
            ivRunways.add(ivRunway15);
            ivRunways.add(ivRunway16);
            ivRunways.add(ivRunway17);
            ivRunways.add(ivRunway18);
            ivRunways.add(ivRunway19);
            ivRunways.add(ivRunway20);
            ivRunways.add(ivRunway21);
            ivRunways.add(ivRunway22);
            ivRunways.add(ivRunway23);
            ivRunways.add(ivRunway24);
            ivRunways.add(ivRunway25);
            ivRunways.add(ivRunway26);
            ivRunways.add(ivRunway27);
            ivRunways.add(ivRunway28);
            ivRunways.add(ivRunway29);
        }
    }

    private void initMoveParameter() {
        // Measured lazily from the first tile; until layout gives it a size the values stay 0 and
        // every call retries. A 100×100 tile yields moveBottom 90, moveRight 100 and moveRightAdd
        // 15.
        if (moveBottom == 0 || moveRight == 0) {
            moveBottom = (int) (Math.round(ivRunway1.getHeight()) * .9);
            moveRight = Math.round(ivRunway1.getWidth());
            moveRightAdd = (int) (Math.round(ivRunway1.getWidth()) * .15);
        }
    }

    private void receiveMoney() {
        // The only place in this file that re-enables clicks after a move; it then opens the money
        // exchange screen with 1.
        isCanClick = true;
        EventBusHelper.post(new MainTabCoverEvent(2));
        MoneyExchangeInfoActivity.start(getActivity(), 1);
    }

    private void setArrowDirection(int position) {
        // Arrow for the next move along the serpentine: right on 1–4, 13–16 and 25–28, left on
        // 7–10 and 19–22, down on 0, 5, 6, 11, 12, 17, 18, 23 and 24, and none at 29. Callers
        // clear the arrows first, because this only turns one on.
        if (position == 29) {
            setArrowGone();
        } else if (position >= 1 && position < 5 || position >= 13 && position < 17 || position >= 25) {
            ivCarRight.setVisibility(View.VISIBLE);
        } else if (position >= 7 && position < 11 || position >= 19 && position < 23) {
            ivCarLeft.setVisibility(View.VISIBLE);
        } else {
            ivCarDown.setVisibility(View.VISIBLE);
        }
    }

    private void setArrowGone() {
        // Hides all three arrows; the visibility checks skip redundant sets.
        if (ivCarRight.getVisibility() != View.GONE) {
            ivCarRight.setVisibility(View.GONE);
        }
        if (ivCarLeft.getVisibility() != View.GONE) {
            ivCarLeft.setVisibility(View.GONE);
        }
        if (ivCarDown.getVisibility() != View.GONE) {
            ivCarDown.setVisibility(View.GONE);
        }
    }

    private void initRunwayFinish(int position) {
        // position > 0 marks tiles 0 to position - 1 finished with the badge of their row group;
        // position 0 restores all 29 tiles to their unfinished row backgrounds and clears their
        // images. Both branches need the full tile list. Position 8, for example, marks tiles 0–5
        // with the first badge and 6–7 with the second.
        initDoubleActive(position);
        if (position > 0 && ivRunways.size() == 29) {
            for (int i = 0; i < position; i++) {
                ivRunways.get(i).setBackgroundResource(R.mipmap.ic_free_car_road_finish_bg);
                if (i <= 5) {
                    ivRunways.get(i).setImageResource(R.mipmap.ic_free_car_show_active1);
                } else if (i <= 11) {
                    ivRunways.get(i).setImageResource(R.mipmap.ic_free_car_show_active3);
                } else if (i <= 17) {
                    ivRunways.get(i).setImageResource(R.mipmap.ic_free_car_show_active5);
                } else if (i <= 23) {
                    ivRunways.get(i).setImageResource(R.mipmap.ic_free_car_show_active7);
                } else {
                    ivRunways.get(i).setImageResource(R.mipmap.ic_free_car_show_active9);
                }
            }
        } else if (position == 0 && ivRunways.size() == 29) {
            for (int i = 0; i < 29; i++) {
                ivRunways.get(i).setImageResource(R.color.transparent);
                if (i <= 5) {
                    ivRunways.get(i).setBackgroundResource(R.mipmap.ic_free_car_road1);
                } else if (i <= 11) {
                    ivRunways.get(i).setBackgroundResource(R.mipmap.ic_free_car_road3);
                } else if (i <= 17) {
                    ivRunways.get(i).setBackgroundResource(R.mipmap.ic_free_car_road5);
                } else if (i <= 23) {
                    ivRunways.get(i).setBackgroundResource(R.mipmap.ic_free_car_road7);
                } else {
                    ivRunways.get(i).setBackgroundResource(R.mipmap.ic_free_car_road9);
                }
            }
        }
    }

    private void initDoubleActive(int position) {
        // Three double-point markers stand at positions 10, 16 and 22: each one at or before
        // position turns gray and stops pulsing, and the rest stay colored and pulse. Position 12,
        // for example, grays marker 1 only. A pulse is attached only when none is running, so
        // repeated calls do not restart it.
        if (position >= 22) {
            ivDoubleActive1.setBackgroundResource(R.mipmap.ic_free_car_double_active_gray);
            ivDoubleActive2.setBackgroundResource(R.mipmap.ic_free_car_double_active_gray);
            ivDoubleActive3.setBackgroundResource(R.mipmap.ic_free_car_double_active_gray);
            ivDoubleActive1.clearAnimation();
            ivDoubleActive2.clearAnimation();
            ivDoubleActive3.clearAnimation();
        } else if (position >= 16) {
            ivDoubleActive1.setBackgroundResource(R.mipmap.ic_free_car_double_active_gray);
            ivDoubleActive2.setBackgroundResource(R.mipmap.ic_free_car_double_active_gray);
            ivDoubleActive3.setBackgroundResource(R.mipmap.ic_free_car_double_active);
            ivDoubleActive1.clearAnimation();
            ivDoubleActive2.clearAnimation();
            if (ivDoubleActive3.getAnimation() == null) {
                ivDoubleActive3.setAnimation(AnimationUtil.scaleBox());
            }
        } else if (position >= 10) {
            ivDoubleActive1.setBackgroundResource(R.mipmap.ic_free_car_double_active_gray);
            ivDoubleActive2.setBackgroundResource(R.mipmap.ic_free_car_double_active);
            ivDoubleActive3.setBackgroundResource(R.mipmap.ic_free_car_double_active);
            ivDoubleActive1.clearAnimation();
            if (ivDoubleActive2.getAnimation() == null) {
                ivDoubleActive2.setAnimation(AnimationUtil.scaleBox());
            }
            if (ivDoubleActive3.getAnimation() == null) {
                ivDoubleActive3.setAnimation(AnimationUtil.scaleBox());
            }
        } else {
            ivDoubleActive1.setBackgroundResource(R.mipmap.ic_free_car_double_active);
            ivDoubleActive2.setBackgroundResource(R.mipmap.ic_free_car_double_active);
            ivDoubleActive3.setBackgroundResource(R.mipmap.ic_free_car_double_active);
            if (ivDoubleActive1.getAnimation() == null) {
                ivDoubleActive1.setAnimation(AnimationUtil.scaleBox());
            }
            if (ivDoubleActive2.getAnimation() == null) {
                ivDoubleActive2.setAnimation(AnimationUtil.scaleBox());
            }
            if (ivDoubleActive3.getAnimation() == null) {
                ivDoubleActive3.setAnimation(AnimationUtil.scaleBox());
            }
        }
    }

    private void initDoubleActiveStep(int position) {
        // Single-step form used after a move: grays only the marker at the bonus position just
        // reached.
        if (position == 22) {
            ivDoubleActive3.setBackgroundResource(R.mipmap.ic_free_car_double_active_gray);
            ivDoubleActive3.clearAnimation();
        } else if (position == 16) {
            ivDoubleActive2.setBackgroundResource(R.mipmap.ic_free_car_double_active_gray);
            ivDoubleActive2.clearAnimation();
        } else if (position == 10) {
            ivDoubleActive1.setBackgroundResource(R.mipmap.ic_free_car_double_active_gray);
            ivDoubleActive1.clearAnimation();
        }
    }

    private void initRunwayFinishStep(int position) {
        // Marks only the tile just reached, index position - 1, using the same badge groups as
        // initRunwayFinish; position 13, for example, marks tile 12 with the third badge.
        initDoubleActiveStep(position);
        if (position > 0 && ivRunways.size() == 29) {
            int p = position - 1;
            ivRunways.get(p).setBackgroundResource(R.mipmap.ic_free_car_road_finish_bg);
            if (p <= 5) {
                ivRunways.get(p).setImageResource(R.mipmap.ic_free_car_show_active1);
            } else if (p <= 11) {
                ivRunways.get(p).setImageResource(R.mipmap.ic_free_car_show_active3);
            } else if (p <= 17) {
                ivRunways.get(p).setImageResource(R.mipmap.ic_free_car_show_active5);
            } else if (p <= 23) {
                ivRunways.get(p).setImageResource(R.mipmap.ic_free_car_show_active7);
            } else {
                ivRunways.get(p).setImageResource(R.mipmap.ic_free_car_show_active9);
            }
        }
    }

    private String getCarName(int position) {
        String imgName;
        // The "one" sprite is used for positions 0–5, 12–17 and 24–29, and the "two" sprite for
        // 6–11 and 18–23.
        if (position <= 5 || position >= 12 && position <= 17 || position >= 24) {
            imgName = "free_car_one_static.svga";
        } else {
            imgName = "free_car_two_static.svga";
        }
        return imgName;
    }

    private String getRunCarName(int position) {
        String imgName;
        // Picks the moving sprite by the same ranges as getCarName.
        if (position <= 5 || position >= 12 && position <= 17 || position >= 24) {
            imgName = "free_car_one_move.svga";
        } else {
            imgName = "free_car_two_move.svga";
        }
        return imgName;
    }

    private int getCarLeftMargin(int curPosition) {
        // Left margin = the ivCar placeholder's left margin + moveRight × column, with columns 0–4
        // following the serpentine. With moveRight 100, position 9 is column 2, so base + 200;
        // positions not listed use column 0.
        int marginLeft = ((ConstraintLayout.LayoutParams) ivCar.getLayoutParams()).leftMargin;
        int index;
        switch (curPosition) {
            case 2:
            case 10:
            case 14:
            case 22:
            case 26:
                index = 1;
                break;
            case 3:
            case 9:
            case 15:
            case 21:
            case 27:
                index = 2;
                break;
            case 4:
            case 8:
            case 16:
            case 20:
            case 28:
                index = 3;
                break;
            case 5:
            case 6:
            case 7:
            case 17:
            case 18:
            case 19:
            case 29:
                index = 4;
                break;
            case 0:
            case 1:
            case 11:
            case 12:
            case 13:
            case 23:
            case 24:
            case 25:
            default:
                index = 0;
        }
        marginLeft = marginLeft + (moveRight * index);
        return marginLeft;
    }

    private int getCarTopMargin(int curPosition) {
        int marginTop;
        // Top margin = the placeholder's top margin + moveBottom × row: row 0 for position 0, odd
        // rows 1, 3, 5, 7, 9 for the five-tile runs, and even rows 2, 4, 6, 8 for the turning
        // tiles 6, 12, 18, 24. With moveBottom 90, position 20 is row 7, so base + 630.
        marginTop = ((ConstraintLayout.LayoutParams) ivCar.getLayoutParams()).topMargin;
        int index;
        switch (curPosition) {
            case 6:
                index = 2;
                break;
            case 18:
                index = 6;
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                index = 1;
                break;
            case 12:
                index = 4;
                break;
            case 24:
                index = 8;
                break;
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                index = 3;
                break;
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
                index = 7;
                break;
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
                index = 5;
                break;
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
                index = 9;
                break;
            case 0:
            default:
                index = 0;
        }
        marginTop = marginTop + (moveBottom * index);
        return marginTop;
    }

    private void showLoginDialog() {
        // Opens login and, on its callback, posts LoginStatusEvent(true).
        LoginActivity.start(getActivity(), () -> {
            EventBusHelper.post(new LoginStatusEvent(true));
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // px = dp × densityDpi / 160; at 480 dpi, 10 dp is 30 px.
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    public float convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // The inverse of convertDpToPixel: at 480 dpi, 30 px is 10 dp.
        float dp = px / (metrics.densityDpi / 160f);
        return dp;
    }

    public void addActive(int index) {
        // Runs on a new thread because Glide's submit().get() blocks until the bitmap is ready.
        // getActive picks the badge drawable, it is loaded at 100×100 fit-center, and the points
        // SVGA is decoded back on the UI thread with FreeActiveSvgaCompletion, which receives the
        // fragment, the bitmap and the position. Any exception ends the work with nothing shown.
        new Thread(() -> {
            try {
                getActive(index);
                RequestOptions options = new RequestOptions().override(100, 100).fitCenter();
                Bitmap bitmap = Glide.with(getContext()).asBitmap().load(svgaActive).apply(options).submit().get();
                ThreadHelper.runOnUiThread(() -> {
                    new SVGAParser(getContext()).decodeFromAssets("free_car_active.svga",
                            new FreeActiveSvgaCompletion(this, bitmap, index), list -> {
                            });
                });
            } catch (Exception ignored) {

            }
        }).start();
    }

    final int getActive(int index) {
        int active;
        // Points for reaching a position: bonus positions 10, 16 and 22 give 6, 10 and 14.
        // Otherwise a position gives 1 up to 6, 3 up to 12, 5 up to 18, 7 up to 24, 9 up to 28 and
        // 0 beyond. svgaActive is set to the matching badge; position 15, for example, gives 5.
        if (index == 10 || index == 16 || index == 22) {
            if (index == 10) {
                svgaActive = R.mipmap.ic_free_car_add_active6;
                active = 6;
            } else if (index == 16) {
                svgaActive = R.mipmap.ic_free_car_add_active10;
                active = 10;
            } else {
                svgaActive = R.mipmap.ic_free_car_add_active14;
                active = 14;
            }
        } else if (index <= 6) {
            active = 1;
            svgaActive = R.mipmap.ic_free_car_add_active1;
        } else if (index <= 12) {
            active = 3;
            svgaActive = R.mipmap.ic_free_car_add_active3;
        } else if (index <= 18) {
            active = 5;
            svgaActive = R.mipmap.ic_free_car_add_active5;
        } else if (index <= 24) {
            active = 7;
            svgaActive = R.mipmap.ic_free_car_add_active7;
        } else if (index <= 28) {
            active = 9;
            svgaActive = R.mipmap.ic_free_car_add_active9;
        } else {
            active = 0;
            svgaActive = R.mipmap.ic_free_car_add_active1;
        }
        return active;
    }

    private void showGuideFree() {
        // Highlights the go button on a dark overlay; the component's confirm callback dismisses
        // the guide.
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(ivGo).setFullingColorId(R.color.black).setAlpha(210)
                .setHighTargetCorner(20).setHighTargetPadding(10);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                // Dismissal marks the guide as seen and advances one step with no ad and no daily
                // count, using the same wrap rule as the go button.
                SpGuide.setGuideFree(true);
                carPosition += 1;
                if (carPosition >= 30) {
                    initCarStartPosition(0);
                    carPosition = 1;
                }
                SPUtils.put(CAR_POSITION, carPosition);
                runCarPosition(carPosition);
            }
        });
        GuideFreeComponent component = new GuideFreeComponent();
        builder.addComponent(component);
        Guide guide = builder.createGuide();
        component.setListener(new GuideFreeComponent.Listener() {
            @Override
            public void onConfirm() {
                guide.dismiss();
            }
        });
        guide.show(getActivity());
    }
}
