/*
 * Builds the "mine" tab: a header with the user's name, avatar, score and activity, four
 * daily-task rows, an optional image banner, and click handlers that open other screens or grant
 * rewards. Most actions first check SpUser.checkLogin and otherwise open LoginActivity, whose
 * callback may post a LoginStatusEvent that this fragment receives to refresh its header. Task
 * progress lives outside the fragment, in UserInfo counters and flags, SpWishList, SpScore and the
 * SignInManager wheel count. initTask re-reads that state to repaint the task buttons, and it runs
 * on resume, on a RotateEvent and after every reward step. EventBus registration happens in
 * initLayout and is undone in onDestroy.
 */
package com.pritania.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritania.BaseActivity;
import com.pritania.BaseFragment;
import com.pritania.MyApplication;
import com.pritania.R;
import com.pritania.activity.AnswerActivity;
import com.pritania.activity.CardCollectActivity;
import com.pritania.activity.ClockInActivity;
import com.pritania.activity.FeedbackActivity;
import com.pritania.activity.LuckyWheelActivity;
import com.pritania.activity.MyBagActivity;
import com.pritania.activity.OneLineActivity;
import com.pritania.activity.SettingActivity;
import com.pritania.advertisement.AdManage;
import com.pritania.cache.SpActive;
import com.pritania.cache.SpWishList;
import com.pritania.cache.score.SpScore;
import com.pritania.cache.user.UserInfo;
import com.pritania.common.ScoreManager;
import com.pritania.common.SignInManager;
import com.pritania.config.Constant;
import com.pritania.core.address.MyAddressActivity;
import com.pritania.core.customer.CustomerServiceActivity;
import com.pritania.core.login.LoginActivity;
import com.pritania.core.raffle_pool.activity.RafflePoolActivity;
import com.pritania.core.user.UserInfoActivity;
import com.pritania.core.wish_list.EditWishActivity;
import com.pritania.core.zero_bidding.exchange.NewExchangeActivity;
import com.pritania.dialog.ScoreChangeTipDialog;
import com.pritania.entity.ActiveBean;
import com.pritania.entity.ScoreBean;
import com.pritania.event.EventBusHelper;
import com.pritania.event.HasReplyInfoEvent;
import com.pritania.event.LoginStatusEvent;
import com.pritania.event.RotateEvent;
import com.pritania.model.ActiveModel;
import com.pritania.model.RankingModel;
import com.pritania.model.ScoreModel;
import com.pritania.plugs.CallBack;
import com.pritania.plugs.Callable;
import com.pritania.plugs.channel.ChannelPlug;
import com.pritania.plugs.share.UmShareListener;
import com.pritania.plugs.share.UmSharePlug;
import com.pritania.util.DialogUtil;
import com.pritania.util.FastClickUtil;
import com.pritania.util.GlideImageLoader;
import com.pritania.util.ImageUtils;
import com.pritania.util.SignHelper;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.enums.LoginPlatform;
import com.sw.basiclib.utils.DateUtil;
import com.sw.basiclib.utils.SPUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
public class MineFragment extends BaseFragment {

    @BindView(R.id.iv_head)
    CircleImageView mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_mine_score)
    TextView mTvScore;
    @BindView(R.id.tv_mine_active)
    TextView mTvActive;
    @BindView(R.id.tv_sign_times_desc)
    TextView mTvSignTimesDesc;
    /**
     * Bound to the wish-list row's description view; initLayout fills it with the per-claim coin
     * text.
     */
    @BindView(R.id.tv_wish_list_desc)
    TextView mTvWatchVideoDesc;
    @BindView(R.id.tv_watch_video_times_desc)
    TextView mTvWatchVideoTimesDesc;
    /**
     * Shown or hidden by hasTowerCount each time the fragment resumes.
     */
    @BindView(R.id.fm_exchange_list_red_point)
    View exchangeListRedPoint;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.fl_banner)
    FrameLayout mFlBanner;
    /**
     * Hidden in initLayout when Constant.OPEN_SHARE is false.
     */
    @BindView(R.id.tv_mine_friend)
    TextView mClInviteFriend;
    @BindView(R.id.tv_daily_wish_list)
    TextView tvDailyWishList;
    @BindView(R.id.tv_watch_video_goto)
    TextView tvWatchVideoGoto;
    @BindView(R.id.tv_sign_times_title)
    TextView tvSignTimesTitle;
    @BindView(R.id.tv_sign_times_goto)
    TextView tvSignTimesGoto;
    @BindView(R.id.tv_watch_video_times_title)
    TextView tvWatchVideoTimesTitle;
    @BindView(R.id.tv_watch_video_times_goto)
    TextView tvWatchVideoTimesGoto;
    /**
     * Hidden in initLayout when ads are off, together with the wish-list row below.
     */
    @BindView(R.id.rl_watch_video_times)
    RelativeLayout mRlWatchVideoTimes;
    @BindView(R.id.rl_wish_list)
    RelativeLayout mRlWishList;
    /**
     * Its icon is swapped by onHasReplyInfoEvent.
     */
    @BindView(R.id.iv_call_service)
    ImageView ivCallService;
    /**
     * This tip and the icon below are shown by initUserInfo only for accounts whose login platform
     * is neither QQ nor WeChat.
     */
    @BindView(R.id.tv_binding_tip)
    TextView tvBindingTip;
    @BindView(R.id.iv_binding_account)
    ImageView ivBindingAccount;

    @Override
    protected int getLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initLayout() {
        // Registration must happen before any event this fragment listens for is posted. onDestroy
        // unregisters it.
        EventBusHelper.register(this);
        // The label is handed to MyApplication before updateScore is called. The activity label
        // below follows the same order.
        MyApplication.setMineScoreTv(mTvScore);
        MyApplication.updateScore();
        MyApplication.setTvActiveMine(mTvActive);
        MyApplication.updateActive();
        // Paints the task buttons once before the ad check, so the buttons already carry state
        // even in rows that are later hidden.
        initTask();
        // With ads off, the banner and both ad-driven task rows are hidden. The score and activity
        // label clicks in onViewClicked also do nothing in that case.
        if (AdConfig.OPEN_AD) {
            mFlBanner.setVisibility(View.VISIBLE);
            initBanner();
        } else {
            mFlBanner.setVisibility(View.GONE);
            mRlWatchVideoTimes.setVisibility(View.GONE);
            mRlWishList.setVisibility(View.GONE);
        }

        if (!Constant.OPEN_SHARE) {
            mClInviteFriend.setVisibility(View.GONE);
        }

        // Html.fromHtml turns the font tag into a colored span, so only the number is drawn in
        // red.
        mTvSignTimesDesc.setText(Html.fromHtml("最高可获得<font color=\"#E65454\">20</font>点活跃度"));
        mTvWatchVideoDesc.setText(Html.fromHtml("每次最高奖励<font color=\"#E65454\">1000</font>金币"));
        mTvWatchVideoTimesDesc.setText(Html.fromHtml("最高可获得<font color=\"#E65454\">50</font>点活跃度"));
    }

    private void initBanner() {
        // The order of this list must match the positions in the click switch below. Position 0
        // opens the card-collect screen and position 5 opens the answer screen.
        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.shijie_jika_banner);
        list.add(R.mipmap.shijie_luck_wheel_banner);
        list.add(R.mipmap.shijie_one_line_banner);
        list.add(R.mipmap.shijie_choujiang_banner);
        list.add(R.mipmap.shijie_daka_banner);
        list.add(R.mipmap.shijie_dati_banner);


        // If any step of banner setup throws, the exception is printed and the banner stays
        // unstarted. The rest of the screen still works.
        try {
            mBanner.setImages(list)
                    .setBannerStyle(1)
                    .setImageLoader(new GlideImageLoader())
                    .setBannerAnimation(Transformer.Tablet)
                    .setIndicatorGravity(6)
                    .setDelayTime(3000)
                    .isAutoPlay(true)
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // A banner click never navigates for a logged-out user. It opens login
                            // instead, and the click is not replayed after login.
                            if (!SpUser.checkLogin()) {
                                showLoginDialog();
                                return;
                            }

                            switch (position) {
                                case 0:
                                    toLinkPageNormal(CardCollectActivity.class);
                                    break;
                                case 1:
                                    toLinkPageNormal(LuckyWheelActivity.class);
                                    break;
                                case 2:
                                    toLinkPageNormal(OneLineActivity.class);
                                    break;
                                case 3:
                                    toLinkPageNormal(RafflePoolActivity.class);
                                    break;
                                case 4:
                                    toLinkPageNormal(ClockInActivity.class);
                                    break;
                                case 5:
                                    toLinkPageNormal(AnswerActivity.class);
                                    break;
                            }
                        }
                    }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void shareApp() {
        // ShareResult is built with the hosting activity. shareSuccess adds nothing here, so any
        // result handling is whatever ShareResult.call does.
        UmSharePlug.getInstance().share(getActivity(), new UmSharePlug.ShareResult(getActivity()) {
            @Override
            public void shareSuccess() {

            }

            @Override
            public void call(Object o) {
                super.call(o);
            }
        });
    }

    /**
     * Each call shows one reward video. Only when the ad reports a reward is one activity point
     * requested, under TYPE_SCORE_WELFARE_VIDEO.
     */
    private void getActive() {
        AdManage.getInstance().showRewardVideoAd(getActivity(), new RewardVideoAdCallBackImpls() {
            @Override
            public void onReward() {
                // The true flag and the login check are handled inside ActiveModel. The callback
                // runs only when it reports success.
                ActiveModel.getInstance().addActiveCheckLogin(getActivity(), ActiveModel.TYPE_SCORE_WELFARE_VIDEO,
                        1, true, new Callable<ActiveBean>() {
                            @Override
                            public void call(ActiveBean bean) {
                                // The dialog's button calls getActive again, so the user can chain
                                // videos one after another. Each finished video earns one more
                                // point. The repetition goes through callbacks, not a growing call
                                // stack.
                                DialogUtil.showFreeDialog(getContext(), "活跃度+1", "继续获得", new CallBack() {
                                    @Override
                                    public void call(Object o) {
                                        getActive();
                                    }
                                });
                            }
                        });
            }
        });
    }

    @OnClick({R.id.iv_head, R.id.tv_name, R.id.tv_mine_sign, R.id.ll_mine_exchange_record,
            R.id.ll_mine_exchange_code, R.id.tv_mine_score, R.id.iv_setting, R.id.tv_mine_active,
            R.id.tv_mine_friend, R.id.rl_sign_times, R.id.rl_watch_video, R.id.rl_wish_list,
            R.id.rl_watch_video_times, R.id.iv_feedback, R.id.iv_call_service, R.id.ll_mine_my_bag, R.id.ll_address})
    public void onViewClicked(View view) {

        // Clicks that FastClickUtil reports as too quick for this view id are dropped before any
        // check.
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }

        // Every branch except iv_setting is gated on login. Most branches just open login and drop
        // the click. The wish-list and customer-service branches pass a continuation, so the
        // action runs after a successful login.
        switch (view.getId()) {
            case R.id.iv_head:
            case R.id.tv_name:
                if (!SpUser.checkLogin()) {
                    showLoginDialog();
                    return;
                }
                toLinkPageNormal(UserInfoActivity.class);
                break;
            case R.id.tv_mine_sign:
                if (!SpUser.checkLogin()) {
                    showLoginDialog();
                    return;
                }
                querySignData();
                break;
            case R.id.ll_mine_exchange_record:
                if (SpUser.checkLogin()) {
                    toLinkPageNormal(NewExchangeActivity.class);
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.ll_mine_exchange_code:
                if (SpUser.checkLogin()) {
                    DialogUtil.showScoreExchangeDialog(getActivity().getSupportFragmentManager());
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.iv_feedback:
                if (SpUser.checkLogin()) {
                    toLinkPageNormal(FeedbackActivity.class);
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.tv_mine_score:
                // With ads off, tapping the score label does nothing at all, not even a login
                // prompt.
                if (AdConfig.OPEN_AD) {
                    if (SpUser.checkLogin()) {
                        DialogUtil.showGetScoreDialog((BaseActivity) getActivity(), "观看广告获取金币兑换福利");
                    } else {
                        showLoginDialog();
                    }
                }
                break;
            case R.id.iv_setting:
                toLinkPageNormal(SettingActivity.class);
                break;
            case R.id.tv_mine_active:
                if (AdConfig.OPEN_AD) {
                    if (SpUser.checkLogin()) {
                        // The dialog only starts the getActive video chain when its button is
                        // pressed.
                        DialogUtil.showFreeDialog(getContext(), "观看广告获取活跃度", "立即获取", new CallBack() {
                            @Override
                            public void call(Object o) {
                                getActive();
                            }
                        });
                    } else {
                        showLoginDialog();
                    }
                }
                break;
            case R.id.tv_mine_friend:
                if (SpUser.checkLogin()) {
                    shareApp();
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.rl_sign_times:
                if (SpUser.checkLogin()) {
                    // The sign-times row is actually the spin-the-wheel-three-times task; see
                    // doDrawLuckyWheelThreeTimes.
                    doDrawLuckyWheelThreeTimes();
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.rl_watch_video:
                if (SpUser.checkLogin()) {
                    doDailyTask1();
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.rl_watch_video_times:
                if (SpUser.checkLogin()) {
                    doDailyTask2();
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.rl_wish_list:
                if (SpUser.checkLogin()) {
                    doWishList();
                } else {
                    // The continuation reruns doWishList after login. Unlike showLoginDialog, it
                    // posts no LoginStatusEvent, so the header refreshes through onResume instead.
                    LoginActivity.start(getContext(), () -> doWishList());
                }
                break;
            case R.id.iv_call_service:
                if (SpUser.checkLogin()) {
                    startCustomerService();
                } else {
                    // Posts the login event first so the header refreshes, then continues to
                    // customer service.
                    LoginActivity.start(getActivity(), () -> {
                        EventBusHelper.post(new LoginStatusEvent(true));
                        startCustomerService();
                    });
                }
                break;
            case R.id.ll_mine_my_bag:
                if (SpUser.checkLogin()) {
                    toLinkPageNormal(MyBagActivity.class);
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.ll_address:
                if (SpUser.checkLogin()) {
                    MyAddressActivity.start(getContext(), false);
                } else {
                    showLoginDialog();
                }
                break;
        }
    }

    private void querySignData() {
        // The empty completion callback means nothing beyond SignHelper's own handling happens
        // once sign data is processed.
        SignHelper.querySignData((BaseActivity) getActivity(),
                () -> {
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return where both the request code and the result code are 33 grants the bonus.
        // Any other pair goes no further than super.
        if (requestCode == 33) {
            if (resultCode == 33) {
                // Requests 500 coins under TYPE_SCORE_BIND_PHONE. The dialog shows
                // bean.getRewardScore(), the amount the model returns, rather than the literal
                // 500.
                new ScoreModel().addScore(getActivity(), ScoreModel.ID_ADD_SCORE_4, "500",
                        ScoreModel.TYPE_SCORE_BIND_PHONE, bean -> {
                            if (AdConfig.OPEN_AD) {
                                DialogUtil.showLoopDialog(getActivity(), getActivity().getSupportFragmentManager(), bean.getRewardScore());
                            } else {
                                DialogUtil.showFreeDialog(getContext(), "获得金币" + bean.getRewardScore(), "知道了", new CallBack() {
                                    @Override
                                    public void call(Object o) {
                                    }
                                });
                            }
                        });
            }
        }
    }

    /**
     * Works as a three-state task. If the reward was already taken, it shows a notice. If fewer
     * than 1 video has been watched, it plays one. Otherwise it claims the reward. Example: at
     * count 0, one click plays a video and the count becomes 1; the next click claims 300 coins
     * and sets the rewarded flag.
     */
    private void doDailyTask1() {
        if (UserInfo.isRewardMineVideo()) {
            DialogUtil.showFreeDialog(getContext(), "任务奖励已领取，明天再来哦~", "知道了", null);
            return;
        }

        if (UserInfo.getMineVideoTimes() < 1) {
            // With ads off, the view is credited at once without an ad, so the task can still be
            // completed.
            if (AdConfig.OPEN_AD) {
                AdManage.getInstance().showRewardVideoAd(getActivity(), new RewardVideoAdCallBackImpls() {
                    @Override
                    public void onReward() {
                        UserInfo.addMineVideoTimes();
                        // Repainting after the counter changes switches the button from the to-do
                        // image to the claimable image.
                        initTask();
                    }
                });
            } else {
                UserInfo.addMineVideoTimes();
                initTask();
            }
        } else {
            new ScoreModel().addScore(getContext(), ScoreModel.ID_ADD_SCORE_4, String.valueOf(300),
                    ScoreModel.TYPE_SCORE_1,
                    bean -> {
                        DialogUtil.showLoopDialog(getActivity(), getActivity().getSupportFragmentManager(), bean.getRewardScore());
                        // The rewarded flag is set only inside the success callback. If the score
                        // request fails, the task stays claimable.
                        UserInfo.rewardMineVideo();
                        initTask();
                    });
        }
    }

    /**
     * Same three states as doDailyTask1, but the target is 10 videos and the reward is 20 activity
     * points. Example: at count 9, a click plays a video and the count becomes 10; the next click
     * claims the points.
     */
    private void doDailyTask2() {
        if (UserInfo.isRewardMineVideos()) {
            DialogUtil.showFreeDialog(getContext(), "任务奖励已领取，明天再来哦~", "知道了", null);
            return;
        }

        // The counter is only raised while it is below 10, so this screen never pushes it past 10.
        if (UserInfo.getMineVideosTimes() < 10) {
            if (AdConfig.OPEN_AD) {
                AdManage.getInstance().showRewardVideoAd(getActivity(), new RewardVideoAdCallBackImpls() {
                    @Override
                    public void onReward() {
                        UserInfo.addMineVideosTimes();
                        initTask();
                    }
                });
            } else {
                UserInfo.addMineVideosTimes();
                initTask();
            }
        } else {
            ActiveModel.getInstance().addActiveCheckLogin(getActivity(), ActiveModel.TYPE_ACTIVE_DAILY_MISSION, 20, true, new Callable<ActiveBean>() {
                @Override
                public void call(ActiveBean bean) {
                    // The dialog shows the fixed value 20, not a value read from the returned
                    // bean.
                    DialogUtil.showActiveLoopDialog(getActivity(), getActivity().getSupportFragmentManager(), 20);
                    UserInfo.rewardMineVideos();
                    initTask();
                }
            });
        }
    }

    /**
     * The wheel count is read before the rewarded check. It is only used once the task is known to
     * be unclaimed.
     */
    private void doDrawLuckyWheelThreeTimes() {
        int luckyWheelDrawTimes = SignInManager.getInstance().getLuckyWheelDrawTimes();
        if (UserInfo.isRewardMineSignIns()) {
            DialogUtil.showFreeDialog(getContext(), "任务奖励已领取，明天再来哦~", "知道了", null);
            return;
        }

        // Reaching three draws makes the task claimable. Fewer draws send the user to the wheel
        // screen instead.
        if (luckyWheelDrawTimes >= 3) {
            // The reward type depends on the balance. More than 10000 coins earns 5 activity
            // points. Exactly 10000 or less earns 300 coins. Example: a balance of 10001 takes the
            // activity branch, and a balance of 10000 takes the coin branch.
            if (SpScore.getScore() > 10000) {
                ActiveModel.getInstance().addActiveCheckLogin(getActivity(), ActiveModel.TYPE_ACTIVE_DAILY_MISSION, 5,
                        true, new Callable<ActiveBean>() {
                            @Override
                            public void call(ActiveBean bean) {
                                DialogUtil.showActiveLoopDialog(getActivity(), getActivity().getSupportFragmentManager(), 5);
                                UserInfo.rewardMineSignIns();
                                initTask();
                            }
                        });
            } else {
                new ScoreModel().addScore(getContext(), ScoreModel.ID_ADD_SCORE_4, String.valueOf(300),
                        ScoreModel.TYPE_SCORE_1,
                        bean -> {
                            DialogUtil.showLoopDialog(getActivity(), getActivity().getSupportFragmentManager(), bean.getRewardScore());
                            UserInfo.rewardMineSignIns();
                            initTask();
                        });
            }
        } else {
            toLinkPageNormal(LuckyWheelActivity.class);
        }
    }

    /**
     * Repaints the four task buttons from stored state. Across the rows, the _go image marks work
     * still to do, _over marks a claimable reward, and _finish marks a reward already taken.
     */
    private void initTask() {

        // The wish-list row has no finished state. After a claim, doWishList clears the flag, so
        // the row goes back to the to-do image.
        if (SpWishList.getTodayWish()) {
            tvDailyWishList.setBackgroundResource(R.mipmap.ic_mine_task_over);
        } else {
            tvDailyWishList.setBackgroundResource(R.mipmap.ic_mine_task_go);
        }

        if (UserInfo.isRewardMineVideo()) {
            tvWatchVideoGoto.setBackgroundResource(R.mipmap.ic_mine_task_finish);
        } else if (UserInfo.getMineVideoTimes() < 1) {
            tvWatchVideoGoto.setBackgroundResource(R.mipmap.ic_mine_task_go);
        } else {
            tvWatchVideoGoto.setBackgroundResource(R.mipmap.ic_mine_task_over);
        }

        int luckyWheelDrawTimes = SignInManager.getInstance().getLuckyWheelDrawTimes();
        // The title caps its display at 3/3. For example, five draws still read 3/3, while two
        // draws read 2/3.
        if (luckyWheelDrawTimes >= 3) {
            tvSignTimesTitle.setText("转三次转盘（3/3）");
            if (!UserInfo.isRewardMineSignIns()) {
                tvSignTimesGoto.setBackgroundResource(R.mipmap.ic_mine_task_over);
            } else {
                tvSignTimesGoto.setBackgroundResource(R.mipmap.ic_mine_task_finish);
            }
        } else {
            tvSignTimesTitle.setText(String.format("转三次转盘（%d/3）", luckyWheelDrawTimes));
            tvSignTimesGoto.setBackgroundResource(R.mipmap.ic_mine_task_go);
        }

        // The raw counter goes straight into the title. It is the same counter doDailyTask2 checks
        // against 10.
        tvWatchVideoTimesTitle.setText(String.format("观看10个精彩视频（%d/10）", UserInfo.getMineVideosTimes()));
        if (UserInfo.isRewardMineVideos()) {
            tvWatchVideoTimesGoto.setBackgroundResource(R.mipmap.ic_mine_task_finish);
            // Runs on every repaint once the ten-video reward is taken, so the activity label is
            // refreshed each time.
            MyApplication.updateActive();
        } else if (UserInfo.getMineVideosTimes() < 10) {
            tvWatchVideoTimesGoto.setBackgroundResource(R.mipmap.ic_mine_task_go);
        } else {
            tvWatchVideoTimesGoto.setBackgroundResource(R.mipmap.ic_mine_task_over);
        }

    }

    /**
     * Despite the name, this opens LoginActivity directly. Its completion posts
     * LoginStatusEvent(true), which onLoginStatusEvent turns into a header refresh.
     */
    private void showLoginDialog() {
        LoginActivity.start(getActivity(), () -> EventBusHelper.post(new LoginStatusEvent(true)));
    }

    private void startCustomerService() {
        // With ads on, one fixed channel value opens customer service directly. Every other
        // channel first sees a dialog offering an ad, and the page opens from that dialog's
        // callback. With ads off, the page always opens directly.
        if (AdConfig.OPEN_AD) {
            if (TextUtils.equals(ChannelPlug.getChannel(getContext()), "vivo")) {
                openCustomer();
            } else {
                DialogUtil.showSimpleAdDialog(getActivity(), "观看广告进入客服中心", "", "立即观看", new CallBack() {
                    @Override
                    public void call(Object o) {
                        openCustomer();
                    }
                });
            }
        } else {
            openCustomer();
        }
    }

    private void openCustomer() {
        toLinkPageNormal(CustomerServiceActivity.class);
    }


    /**
     * Rebuilds the header from stored login data. It runs on resume and after every
     * LoginStatusEvent.
     */
    private void initUserInfo() {
        if (SpUser.checkLogin()) {
            mTvName.setText(SpUser.getUserInfo().getName());
            ImageUtils.loadImgByUrl(mIvHead, SpUser.getUserInfo().getIconUrl());

            // 非QQ/微信登录时显示绑定账号提示
            if (SpUser.getUserInfo().getLoginPlatform() != LoginPlatform.QQ
                    && SpUser.getUserInfo().getLoginPlatform() != LoginPlatform.Wechat) {
                tvBindingTip.setVisibility(View.VISIBLE);
                ivBindingAccount.setVisibility(View.VISIBLE);
            } else {
                tvBindingTip.setVisibility(View.GONE);
                ivBindingAccount.setVisibility(View.GONE);
            }

        } else {
            // The logged-out branch sets only the name and avatar placeholders. The binding views
            // keep whatever visibility they last had.
            mTvName.setText("点击登录");
            mIvHead.setImageResource(R.mipmap.ic_bind_account);
        }

        // The score and activity labels are refreshed whatever the login state.
        mTvScore.setText(String.valueOf(SpScore.getNoZeroScoreStr()));
        mTvActive.setText(String.valueOf(SpActive.getActive()));
    }

    /**
     * Delivered on the main thread because the handler writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatusEvent(LoginStatusEvent event) {
        initUserInfo();
    }

    /**
     * Any RotateEvent triggers a repaint. That rereads the wheel draw count, so the three-spin
     * title and button follow new draws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRotateEvent(RotateEvent event) {
        initTask();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initLayout, so the bus drops its reference to this
        // fragment once it is destroyed.
        EventBusHelper.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes happen on every resume, so changes made on other screens, such as new wheel
        // draws or a completed login, show up when the user returns.
        hasTowerCount();
        initUserInfo();
        initTask();
        // Autoplay is restarted only when ads are on, because the banner was set up only in that
        // case. Exceptions are printed and ignored.
        try {
            if (AdConfig.OPEN_AD) {
                mBanner.startAutoPlay();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Mirrors onResume by stopping autoplay while the fragment is not visible.
        try {
            if (AdConfig.OPEN_AD) {
                mBanner.stopAutoPlay();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A wish saved for today makes the reward claimable. Without one, the user goes to
     * EditWishActivity to write a wish.
     */
    private void doWishList() {
        if (SpWishList.getTodayWish()) {
            // ScoreManager picks a random amount as a double. It is sent to the score model as its
            // string form.
            double score = ScoreManager.getInstance().addRandomScore(getActivity());
            new ScoreModel().addScore(getActivity(), ScoreModel.ID_ADD_SCORE_4, String.valueOf(score),
                    ScoreModel.TYPE_SCORE_1,
                    bean -> {
                        // The wish flag is cleared and the row repainted before the activity null
                        // check. The claim is recorded even if the fragment has detached by the
                        // time the callback runs.
                        SpWishList.addTodayWish(false);
                        initTask();
                        // The dialogs below need the hosting activity, so the callback stops here
                        // if the fragment is detached.
                        if (getActivity() == null) return;
                        if (AdConfig.OPEN_AD) {
                            // Confirming the double-reward dialog plays a reward video. A reward
                            // calls addDoubleScore with the first bean and then shows the loop and
                            // congratulation dialogs. Closing the ad shows the congratulation
                            // dialog with the first reward.
                            DialogUtil.showDoubleKillDialog(getActivity().getSupportFragmentManager(), bean.getRewardScore(), new CallBack() {
                                @Override
                                public void call(Object o) {
                                    AdManage.getInstance().showRewardVideoAd(getActivity(), new RewardVideoAdCallBackImpls() {
                                        @Override
                                        public void onReward() {
                                            super.onReward();
                                            new ScoreModel().addDoubleScore(getActivity(), bean, bean1 -> {
                                                DialogUtil.showLoopDialog(getActivity(), getActivity().getSupportFragmentManager(), bean.getRewardScore());
                                                DialogUtil.showFreeDialog(getActivity(), "恭喜您 获得金币" + bean.getRewardScore(), "知道了", new CallBack() {
                                                    @Override
                                                    public void call(Object o) {

                                                    }
                                                });
                                            });
                                        }

                                        @Override
                                        public void onClose() {
                                            DialogUtil.showFreeDialog(getActivity(), "恭喜您 获得金币" + bean.getRewardScore(), "知道了", new CallBack() {
                                                @Override
                                                public void call(Object o) {

                                                }
                                            });
                                        }
                                    });
                                }
                            });
                        } else {
                            DialogUtil.showFreeDialog(getActivity(), "恭喜您 获得金币" + bean.getRewardScore(), "知道了", new CallBack() {
                                @Override
                                public void call(Object o) {

                                }
                            });
                        }
                    });
        } else {
            // An empty string is passed as the starting content for the wish editor.
            EditWishActivity.start(getContext(), "");
        }
    }

    /**
     * Asks RankingModel for a flag and shows the exchange-list red dot only when it equals 1. Any
     * other value hides it.
     */
    private void hasTowerCount() {
        RankingModel.getInstance().hasTowerCount(new Callable<Integer>() {
            @Override
            public void call(Integer value) {
                // The answer arrives through a callback, so the bound view is checked for null
                // before it is used.
                if (exchangeListRedPoint != null) {
                    exchangeListRedPoint.setVisibility(value == 1 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHasReplyInfoEvent(HasReplyInfoEvent event) {
        // Chooses the customer-service icon with or without a red marker, following the event's
        // flag.
        if (event.isRedPoint()) {
            ivCallService.setImageResource(R.mipmap.ic_my_service_red);
        } else {
            ivCallService.setImageResource(R.mipmap.ic_my_service);
        }
    }

    /**
     * Share listener that grants a small coin reward for each successful share, capped per day. It
     * holds the fragment to reach its activity, context and fragment manager.
     */
    static class AppShareListener extends UmShareListener {
        final MineFragment fragment;

        AppShareListener(MineFragment fragment, Context context) {
            super(context);
            this.fragment = fragment;
        }

        public void onResult(SHARE_MEDIA media) {
            // Shares are counted per day; rewards stop after the daily limit
            long shareCount = (Long) SPUtils.get(this.fragment.getActivity(), "share_count_app" + DateUtil.format("yyyyMMdd", new Date()), 0L);
            // Only counts above 4 are blocked, so counts 0 to 4 pass. That gives five rewarded
            // shares a day, and the sixth only shows the limit toast.
            if (shareCount > 4L) {
                Toast.makeText(this.fragment.getActivity(), "今日分享已达上限~", Toast.LENGTH_LONG).show();
            } else {
                SPUtils.put(this.fragment.getActivity(), "share_count_app" + DateUtil.format("yyyyMMdd", new Date()), shareCount + 1L);
                // nextInt(20) returns 0 to 19, so the coin reward is 1 to 20.
                int score = (new Random()).nextInt(20) + 1;
                (new ScoreModel()).addScore(this.fragment.getContext(), ScoreModel.ID_ADD_SCORE_5, String.valueOf(score), ScoreModel.TYPE_SCORE_11, bean -> {
                    if (AdConfig.OPEN_AD) {
                        // Uses the fragment's own getFragmentManager, while the other reward paths
                        // use the activity's support manager.
                        DialogUtil.showLoopDialog(AppShareListener.this.fragment.getActivity(), AppShareListener.this.fragment.getFragmentManager(), bean.getRewardScore());
                    } else {
                        try {
                            DialogUtil.showFreeDialog(AppShareListener.this.fragment.getContext(), "分享成功 获得金币" + bean.getRewardScore(), "知道了", new CallBack() {
                                public void call(Object o) {
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
                // The parent's onResult is only reached on the rewarded path. Over the limit, only
                // the toast runs.
                super.onResult(media);
            }
        }

        public void onError(SHARE_MEDIA media, Throwable throwable) {
            super.onError(media, throwable);
        }

        public void onCancel(SHARE_MEDIA media) {
            super.onCancel(media);
        }
    }

    /**
     * A CallBack whose call does nothing. It keeps a reference to the fragment but never reads it.
     */
    static class EmptyCallBack implements CallBack {
        final MineFragment fragment;

        EmptyCallBack(MineFragment fragment) {
            this.fragment = fragment;
        }

        public void call(Object o) {
        }
    }

    /**
     * Dialog listener that, on confirm, plays a reward video and then requests twice the original
     * reward.
     */
    static class DoubleRewardListener implements ScoreChangeTipDialog.Listener {
        final MineFragment fragment;
        final ScoreBean scoreBean;

        DoubleRewardListener(MineFragment fragment, ScoreBean scoreBean) {
            this.fragment = fragment;
            this.scoreBean = scoreBean;
        }

        public void onConfirm() {
            // The ad needs a live activity, so the confirm is ignored when the fragment is
            // detached or its activity is finishing.
            if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing() && this.fragment.getActivity().getSupportFragmentManager() != null) {
                AdManage.getInstance().showRewardVideoAd(this.fragment.getActivity(), new RewardVideoAdCallBackImpls() {
                    public void onReward() {
                        // Watching the video doubles the reward
                        new ScoreModel().addScore(DoubleRewardListener.this.fragment.getActivity(), ScoreModel.ID_ADD_SCORE_4, String.valueOf(DoubleRewardListener.this.scoreBean.getRewardScore() * 2.0D), ScoreModel.TYPE_SCORE_1, bean -> {
                            // The score callback may arrive after the fragment detaches, so the
                            // activity is checked again before the dialog is shown.
                            if (DoubleRewardListener.this.fragment.getActivity() != null && DoubleRewardListener.this.fragment.getActivity().getSupportFragmentManager() != null) {
                                DialogUtil.showLoopDialog(DoubleRewardListener.this.fragment.getActivity(), DoubleRewardListener.this.fragment.getActivity().getSupportFragmentManager(), bean.getRewardScore());
                            }

                        });
                    }
                });
            }

        }

        /**
         * Cancelling does nothing, and no ad is shown.
         */
        public void onCancel() {
        }
    }

    /**
     * A second no-op CallBack with the same shape as EmptyCallBack. It holds the fragment but
     * never uses it.
     */
    static class EmptyDialogCallBack implements CallBack {
        final MineFragment fragment;

        EmptyDialogCallBack(MineFragment fragment) {
            this.fragment = fragment;
        }

        public void call(Object o) {
        }
    }
}
