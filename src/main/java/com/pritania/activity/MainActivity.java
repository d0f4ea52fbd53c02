/*
 * Runs the app's tabbed home screen and most of its background work. On creation it links the tabs
 * to the pager and logs in as a guest when no user is stored. It also requests config, schedules a
 * delayed version check and starts a one-second Timer that preloads ads and shows interstitials
 * after a span of visible time. A five-minute countdown checks raffle results, then ends in a
 * ranking pop-up whose dismissal restarts it. Overlay guides advance on taps and are gated by
 * SpGuide flags; EventBus events switch tabs, start guides and set a tab cover, and onResume reads
 * the clipboard for a help id.
 */
package com.pritania.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lanrotro.umeng.statistics.StatisticsHelper;
import com.pritania.BaseActivity;
import com.pritania.MyApplication;
import com.pritania.R;
import com.pritania.advertisement.AdManage;
import com.pritania.cache.SpActive;
import com.pritania.cache.SpGuide;
import com.pritania.cache.first.SpFirst;
import com.pritania.cache.permission.SpPermission;
import com.pritania.cache.score.SpScore;
import com.pritania.cache.token.SpToken;
import com.pritania.common.ScoreManager;
import com.pritania.config.Config;
import com.pritania.config.Constant;
import com.pritania.core.main.MainTabHelper;
import com.pritania.core.main.MainViewModel;
import com.pritania.core.raffle_pool.activity.RafflePoolActivity;
import com.pritania.core.raffle_pool.activity.RafflePoolRecordActivity;
import com.pritania.core.raffle_pool.bean.RafflePoolLastDrawRecordBean;
import com.pritania.core.raffle_pool.dialog.RafflePoolOpenPrizeDialog;
import com.pritania.core.raffle_pool.model.RafflePoolModel;
import com.pritania.core.update.UpdateViewModel;
import com.pritania.core.zero_bidding.MyBiddingService;
import com.pritania.core.zero_bidding.exchange.ExchangeBiddingViewModel;
import com.pritania.dialog.RankingHelpDialog;
import com.pritania.dialog.ScoreChangeTipDialog;
import com.pritania.dialog.SimpleTipDialog;
import com.pritania.dialog.WarnRankingStrongDialog;
import com.pritania.entity.ActiveBean;
import com.pritania.entity.HelpInfoBean;
import com.pritania.entity.LoginBean;
import com.pritania.entity.MyExchangeBean;
import com.pritania.entity.TowerPopEntity;
import com.pritania.event.EventBusHelper;
import com.pritania.event.GetActiveEvent;
import com.pritania.event.GuideEvent;
import com.pritania.event.HasReplyInfoEvent;
import com.pritania.event.LoginStatusEvent;
import com.pritania.event.MainTabCoverEvent;
import com.pritania.event.RedPointEvent;
import com.pritania.event.ResetFloatEvent;
import com.pritania.event.SwitchMainTabbEvent;
import com.pritania.http.ClassCallBack;
import com.pritania.http.MyHttpUtil;
import com.pritania.model.ActiveModel;
import com.pritania.model.ExchangeModel;
import com.pritania.model.RankingModel;
import com.pritania.model.ScoreModel;
import com.pritania.plugs.Callable;
import com.pritania.plugs.CommonCallBack;
import com.pritania.plugs.HelpInfoCallBack;
import com.pritania.plugs.NormalCallBack;
import com.pritania.plugs.login.ThreePlatformUserInfoEntity;
import com.sw.basiclib.utils.AppStoreHelper;
import com.pritania.util.AppUtils;
import com.pritania.util.CommonUtil;
import com.pritania.util.DeviceUtils;
import com.pritania.util.DialogUtil;
import com.pritania.util.LoginUtil;
import com.pritania.util.SignHelper;
import com.pritania.util.Util;
import com.pritania.util.log.KLog;
import com.sw.basiclib.advertisement.cache.SpAdShowTimes;
import com.sw.basiclib.advertisement.cache.SpInitConfig;
import com.sw.basiclib.advertisement.callback.RewardVideoAdCallBack;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.analysis.appstore.AppStoreTfHelper;
import com.sw.basiclib.analysis.bind_platform_info.BindPlatformInfoHelper;
import com.sw.basiclib.analysis.csj_active.CsjActivationAnalysisReportHelper;
import com.sw.basiclib.analysis.ks_event.KsEventEnum;
import com.sw.basiclib.analysis.ks_event.KsEventReportHelper;
import com.sw.basiclib.analysis.other_cpm_report.OtherCpmReportHelper;
import com.sw.basiclib.analysis.reward_cpm_report.RewardCpmReportHelper;
import com.sw.basiclib.analysis.tt_event.TtEventEnum;
import com.sw.basiclib.analysis.tt_event.TtEventReportHelper;
import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.cache.user.UserInfoEntity;
import com.sw.basiclib.entity.DiyAutoRewardBean;
import com.sw.basiclib.enums.LoginPlatform;
import com.sw.basiclib.http.Result;
import com.yanzhenjie.permission.AndPermission;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.OnCountDownTimerListener;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager2 mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.cl_guide)
    ConstraintLayout clGuide;
    @BindView(R.id.cl_guide_my)
    ConstraintLayout clGuideMy;
    @BindView(R.id.cl_guide_exchange_record)
    ConstraintLayout clGuideExchange;

    @BindView(R.id.cl_guide_bidding_my)
    ConstraintLayout clGuideMyBidding;
    @BindView(R.id.cl_guide_exchange_bidding_record)
    ConstraintLayout clGuideExchangeBidding;

    @BindView(R.id.cl_guide0)
    ConstraintLayout clGuide0;
    @BindView(R.id.cl_guide1)
    ConstraintLayout clGuide1;

    @BindView(R.id.iv_main_tab_cover)
    ImageView ivMainTabCover;

    @BindView(R.id.iv_guide_0)
    ImageView ivGuide0;

    @BindView(R.id.tv_tip0_exchange)
    TextView tvTip0Exchange;

    /**
     * Tip text of the first welfare guide step; it is rewritten in onGuideEvent when
     * Constant.IS_SKIN is false.
     */
    @BindView(R.id.tv_tip0_guide)
    TextView tvTip0;
    @BindView(R.id.tv_red_point)
    TextView tvRedPoint;
    /**
     * Shows the coin amount carried by the GuideEvent that started the welfare guide.
     */
    @BindView(R.id.tv_current_price3)
    TextView tvCurrentPrice3;
    /**
     * Coin amount from the last GuideEvent; it is passed straight to guide() for display.
     */
    private int coinCount;
    /**
     * Five-minute raffle/ranking countdown. It is null until initTimer runs and is set back to
     * null in onFinish, so a null value means no cycle is running and onResume may start one.
     */
    private CountDownTimerSupport mTimer;

    /**
     * True while the exchange-record guide is pending because the user has at least one exchange.
     * It makes the welfare guide hand over to the exchange guide and holds back the bidding guide
     * until the exchange guide is done.
     */
    private boolean guideExchange = false;
    /**
     * True once the bidding list is non-empty and its guide has been scheduled; cleared when the
     * user taps through the bidding guide.
     */
    private boolean guideExchangeBidding = false;
    /**
     * Bidding ViewModel kept so its LiveData can be observed while the bidding guide is being
     * decided.
     */
    private ExchangeBiddingViewModel viewModel;

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetActiveEvent(GetActiveEvent event) {
        // Index 2 is the tab that hosts the activity content.
        switchPage(2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuideEvent(GuideEvent event) {
        // Keeps the event's coin amount before building the overlay, so the price label shows the
        // amount for this guide run.
        coinCount = event.getItemOneCoin();
        if (!Constant.IS_SKIN) {
            ivGuide0.setImageResource(R.mipmap.bg_welfare_top);
            tvTip0.setText("0元抽奖在这里");
        }
        guide(coinCount);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatusEvent(SwitchMainTabbEvent event) {
        // Jumps without smooth scrolling; the tab indicator follows through the
        // TabLayout/ViewPager2 link set up in initLayout.
        mViewPager.setCurrentItem(event.getPosition(), false);
    }

    private MainTabHelper mainTabHelper;

    @Override
    protected void initLayout() {
        // Registered first so events posted by code started below, such as the login result, reach
        // this activity; onDestroy unregisters it.
        EventBusHelper.register(this);
        // init 穿山甲自定义激活上报
        CsjActivationAnalysisReportHelper.reportActivation(this);
        AdManage.getInstance().initAutoAd(this);

        mainTabHelper = new MainTabHelper(this);
        mainTabHelper.init(mTabLayout, mViewPager);

        // The location prompt, and the sign-in/tower pop-up chain in its else branch, run only
        // when ads are enabled.
        if (AdConfig.OPEN_AD) {
            boolean isAppStore = AppStoreHelper.isAppStore(this);
            if (!isAppStore) {
                // Outside app-store builds the watched-video threshold drops to 0, so the prompt
                // then depends only on the SpPermission flag and whether fine location is still
                // missing.
                Constant.SHOW_LOCATION_PERMISSION_NEED_AD_TIMES = 0;
            }


            if (SpPermission.isShowLocationPermission() && SpAdShowTimes.getRewardVideoShowTime() >= Constant.SHOW_LOCATION_PERMISSION_NEED_AD_TIMES && !AndPermission.hasPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION})) {
                // The show time is stored before the dialog opens so SpPermission can space out
                // later prompts.
                SpPermission.saveShowLocationPermissionTime();
                DialogUtil.showSimpleTipDialog(MainActivity.this, "为了向您推荐您可能感兴趣的福利商品及相关信息需要开启定位信息权限", "", "立即开启", new SimpleTipDialog.Listener() {
                    @Override
                    public void onConfirm() {
                        // If the system prompt was already shown once and the user chose never to
                        // be asked again, a runtime request would fail silently, so the app
                        // settings page is opened instead.
                        if (SpPermission.isShowOriginLocationPermission() && AndPermission.hasAlwaysDeniedPermission(MainActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION})) {
                            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + AppUtils.getPackageName(MainActivity.this))));
                        } else {
                            AndPermission.with(MainActivity.this).runtime().permission(Manifest.permission.ACCESS_FINE_LOCATION).onGranted(permissions -> {

                            }).onDenied(permissions -> {

                            }).start();
                            // Records that the system prompt has been shown, which later routes a
                            // permanent denial to the settings page above.
                            SpPermission.saveIsShowOriginLocationPermission();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            } else {
                // When no location prompt is due, a logged-in user who has finished the welfare
                // guide gets the sign-in screen, and the tower pop-up follows when it returns.
                if (SpUser.checkLogin()) {
                    if (SpGuide.isGuide()) {
                        SignHelper.openSignAtMain(MainActivity.this, () -> initTowerPop());
                    }
                }
            }
        }

        // No stored user means a guest login: a device id and a freshly generated uid form the
        // identity, and the result arrives in login().
        if (!SpUser.checkLogin()) {
            String imei = DeviceUtils.getDeviceId(this);
            String uuid = CommonUtil.genUid();
            ThreePlatformUserInfoEntity entity = new ThreePlatformUserInfoEntity(imei, uuid, "http://www.app-host.example/static/head/head.png", LoginPlatform.Tourist);
            login(entity);
        } else {
            // An existing session pushes the stored token to the reporting and binding helpers,
            // which a fresh login does later inside login().
            RewardCpmReportHelper.updateToken(SpToken.getToken());
            OtherCpmReportHelper.updateToken(SpToken.getToken());
            BindPlatformInfoHelper.bindInfo(this, SpToken.getToken());
            AppStoreTfHelper.updateToken(SpToken.getToken());
            AppStoreTfHelper.bindPlatform(this);

            // Refreshes score and activity from the server; the empty callbacks show the models
            // cache the results themselves.
            ScoreModel.getInstance().getUserScoreInfo(bean -> {

            });

            ActiveModel.getInstance().getUserActivity(bean -> {

            });
        }

        if (Constant.IS_SKIN) {
            startService(new Intent(this, MyBiddingService.class));
        }

        // Scoped to this activity, so repeated lookups return the same ViewModel while the
        // activity lives.
        MainViewModel viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        viewModel.getCommonConfig();
        viewModel.getWaterfallFlowGroup();

        // The version check waits 2000 ms, giving the home screen and other startup requests a
        // head start.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                UpdateViewModel updateViewModel = new ViewModelProvider(MainActivity.this).get(UpdateViewModel.class);
                updateViewModel.getVersionInfo(MainActivity.this);
            }
        }, 2000);

        if (mAppTimer == null) {
            mAppTimer = new Timer();
        }
        // The task runs on the Timer's own thread every second. Each run advances per-ad preload
        // counters and the visible-time counter for interstitial ads.
        mAppTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (SpInitConfig.openTopOn()) {
                    if (SpInitConfig.openDiyAutoReward()) {
                        List<DiyAutoRewardBean> list = SpInitConfig.getInitConfig().getAdList();
                        for (DiyAutoRewardBean bean : list) {
                            // Each tick adds one second to every configured ad slot. When a slot
                            // reaches the configured cache time it resets to 0 and is preloaded
                            // again; for example, with a cache time of 30 a slot reloads every 30
                            // ticks.
                            bean.setCacheTime(bean.getCacheTime() + 1);
                            if (bean.getCacheTime() >= SpInitConfig.getInitConfig().getCacheTime()) {
                                bean.setCacheTime(0);
                                // 广告预加载
                                AdManage.getInstance().initDiyAutoAd(MainActivity.this, bean.posId);
                            }
                        }
                        // The changed counters are written back so the next tick continues from
                        // them.
                        SpInitConfig.saveInitConfig(SpInitConfig.getInitConfig().setAdList(list));
                    }

                }
                // Interstitial time counts only while the activity is between onResume and
                // onPause.
                if (isMainVisible) {
                    mInsertTime++;
                }
                // An INSERT_TIME of 0 or less turns interstitials off. Otherwise, with INSERT_TIME
                // 60, the ad is tried after 60 visible seconds and the counter restarts at 0.
                if (Config.INSERT_TIME > 0 && (mInsertTime >= Config.INSERT_TIME)) {
                    mInsertTime = 0;
                    // The counter is reset before this check, so a tick that lands while an
                    // interstitial is showing skips the ad and starts a new full interval.
                    if (isInsertVisible) return;
                    // 插屏广告
                    AdManage.getInstance().showInsertAd(MainActivity.this, new RewardVideoAdCallBack() {
                        @Override
                        public void onReward() {
                            // Rewarded or failed both clear the showing flag so the next interval
                            // can show an ad.
                            isInsertVisible = false;
                        }

                        @Override
                        public void onAdShow() {
                            isInsertVisible = true;
                        }

                        @Override
                        public void onError(String code) {
                            isInsertVisible = false;
                        }

                        @Override
                        public void onAdClicked() {

                        }

                        @Override
                        public void onAdComplete() {

                        }
                    });
                }
            }
        };
        // No delay and a 1000 ms period; onDestroy cancels the Timer.
        mAppTimer.schedule(mAppTimerTask, 0, 1000);
        // Set to true here and back to false in onStop. Together with the check in onResume, the
        // countdown is not started on the first resume but only after the screen has been stopped
        // and shown again.
        if (!SpFirst.getIsFirstMain()) {
            SpFirst.saveIsFirstMain(true);
        }

        // Open-app and activation events are reported to each analytics helper on every creation
        // of this screen.
        KsEventReportHelper.apiReport(this, KsEventEnum.OPEN_APP);
        TtEventReportHelper.apiReport(this, TtEventEnum.OpenApp);
        KsEventReportHelper.apiReport(this, KsEventEnum.ACTIVE);

    }


    private TimerTask mAppTimerTask;
    private Timer mAppTimer;
    private int mInsertTime = 0;
    /**
     * Starts true because the activity is created just before its first onResume.
     */
    private boolean isMainVisible = true;
    /**
     * Set by the interstitial callbacks and read on the Timer thread to avoid stacking ads.
     */
    private boolean isInsertVisible = false;

    private void login(ThreePlatformUserInfoEntity entity) {
        MyHttpUtil.post("app/appLogin", LoginUtil.INSTANCE.getLoginParameter(entity, MyApplication.getAppContext())).execute(new ClassCallBack<Result<LoginBean>>() {
            @Override
            public void onResponse(Result<LoginBean> response, int id) {
                // Only result code 1 with a body counts as success; any other result, and any
                // network error, leaves the app without a stored user.
                if (response.getResultCode() == 1 && response.getResultBody() != null) {
                    // The icon URL and platform come from the local entity, not from the server
                    // response.
                    SpUser.saveUserInfo(new UserInfoEntity(response.getResultBody().getUserId(), response.getResultBody().getUid(), response.getResultBody().getRegTime(), response.getResultBody().getName(), response.getResultBody().getTelephone(), entity.getIconUrl(), entity.getLoginPlatform()));
                    SpToken.saveToken(response.getResultBody().getToken());
                    SpScore.saveScore(response.getResultBody().getIntegral());
                    // Score and activity are stored and then pushed to MyApplication so cached
                    // values match the new session.
                    MyApplication.updateScore();
                    SpActive.saveActive(response.getResultBody().getActivity());
                    MyApplication.updateActive();
                    // Tells subscribers the login finished so they can load user data.
                    EventBusHelper.post(new LoginStatusEvent(true));
                    BindPlatformInfoHelper.bindInfo(MainActivity.this, SpToken.getToken());
                    AppStoreTfHelper.bindPlatform(MainActivity.this);
                }
            }


            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    @OnClick({R.id.cl_guide1, R.id.cl_guide0, R.id.cl_guide_my, R.id.cl_guide_exchange_record, R.id.cl_guide_exchange_bidding_record, R.id.cl_guide_bidding_my, R.id.tv_current_price3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_guide1:
                // The last welfare step hides both sub-panels, marks the guide finished and closes
                // the overlay. If the user has exchanges, the exchange guide starts next.
                initGuideStep(2);
                SpGuide.setGuide(true);
                clGuide.setVisibility(View.GONE);
                if (guideExchange) {
                    initGuideExchangeStep(0);
                }
                break;
            case R.id.cl_guide0:
                // First welfare step tapped; step 1 shows the second panel.
                initGuideStep(1);
                break;
            case R.id.cl_guide_my:
                // Tab index 3 is where the exchange-record entry sits, so the pager moves there
                // before step 1 points at it.
                switchPage(3);
                initGuideExchangeStep(1);
                break;
            case R.id.cl_guide_bidding_my:
                switchPage(3);
                initGuideExchangeBiddingStep(1);
                break;
            case R.id.cl_guide_exchange_record:
                // Finishing the exchange guide hands over to the bidding guide, which is now
                // allowed because the exchange guide is marked done.
                SpGuide.setGuideExchange(true);
                guideExchange = false;
                initGuideExchangeStep(2);
                initGuideExchangeBidding();
                break;
            case R.id.cl_guide_exchange_bidding_record:
                SpGuide.setGuideExchangeBidding(true);
                guideExchangeBidding = false;
                initGuideExchangeBiddingStep(2);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // With ads on, back shows the quit dialog instead of closing at once.
        if (AdConfig.OPEN_AD) {
            DialogUtil.showQuitDialog(MainActivity.this);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 退出：上报看视频次数、金币和活跃度后关闭
     */
    public void reportTimesAndQuit() {
        StatisticsHelper.onEventTouFangReportActive(this, SpAdShowTimes.getRewardVideoShowTime(),
                ScoreManager.getInstance().getScore(), SpActive.getActive());
        finish();
    }

    /**
     * 退出弹窗的领取：金币达到8500后看视频奖励活跃度，否则奖励金币并可翻倍
     */
    public void handleVideo() {
        // The 8500-coin threshold decides the reward: at or above it, a video gives activity
        // points, and below it a video gives random coins that a second video can double.
        if (ScoreManager.getInstance().getScore() >= 8500.0d) {
            AdManage.getInstance().showRewardVideoAd(this, new RewardVideoAdCallBackImpls() {
                @Override
                public void onReward() {
                    // addActiveOnQuit works out the points, and the same value is both sent to the
                    // server and shown in the follow-up dialog.
                    int active = ScoreManager.getInstance().addActiveOnQuit(MainActivity.this);
                    ActiveModel.getInstance().addActiveCheckLogin(MainActivity.this, ActiveModel.TYPE_ACTIVE_DETAINMENT, active, true,
                            (Callable<ActiveBean>) bean -> DialogUtil.showQuitActiveLoopDialog(MainActivity.this, getSupportFragmentManager(), active));
                }
            });
        } else {
            AdManage.getInstance().showRewardVideoAd(this, new RewardVideoAdCallBackImpls() {
                @Override
                public void onReward() {
                    // First reward: a random coin amount is added, and the returned bean's reward
                    // score is offered for doubling.
                    new ScoreModel().addScore(MainActivity.this, ScoreModel.ID_ADD_SCORE_4,
                            String.valueOf(ScoreManager.getInstance().addRandomScore(MainActivity.this)), ScoreModel.TYPE_SCORE_1,
                            scoreBean -> DialogUtil.showDoubleKillDialog(getSupportFragmentManager(), scoreBean.getRewardScore(), new ScoreChangeTipDialog.Listener() {
                                @Override
                                public void onConfirm() {
                                    AdManage.getInstance().showRewardVideoAd(MainActivity.this, new RewardVideoAdCallBackImpls() {
                                        @Override
                                        public void onReward() {
                                            // After the second video, twice the first reward is
                                            // added; for example, a reward of 120 is sent as
                                            // "240.0".
                                            new ScoreModel().addScore(MainActivity.this, ScoreModel.ID_ADD_SCORE_4,
                                                    String.valueOf(scoreBean.getRewardScore() * 2.0d), ScoreModel.TYPE_SCORE_1,
                                                    bean -> DialogUtil.showLoopDialog(MainActivity.this, getSupportFragmentManager(), bean.getRewardScore()));
                                        }
                                    });
                                }

                                @Override
                                public void onCancel() {
                                }
                            }));
                }
            });
        }
    }

    @Override
    protected void onPause() {
        // The countdown is paused only if it is running, so a stopped or finished timer is not
        // touched.
        if (mTimer != null && mTimer.isStart())
            mTimer.pause();
        // Stops the interstitial counter while the screen is hidden.
        isMainVisible = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isMainVisible = true;
        // Red-point state is fetched again each time the screen shows, because other screens can
        // change it.
        initRedPoint();
        EventBusHelper.post(new ResetFloatEvent());

        // An existing countdown is resumed where it paused. A new one starts only when none exists
        // and the screen has been stopped at least once since creation.
        if (mTimer != null) {
            mTimer.resume();
        } else {
            if (!SpFirst.getIsFirstMain()) {
                initTimer();
            }
        }

        // Once the welfare guide is done, the exchange guide is checked first; only after it is
        // finished is the bidding guide checked.
        if (SpGuide.isGuide()) {
            if (!SpGuide.isGuideExchange()) {
                initGuideExchangeRecord();
            } else {
                initGuideExchangeBidding();
            }
        }

        try {
            String copy = Util.getCopy(this);
            if (TextUtils.isEmpty(copy)) {
                return;
            }
            KLog.e("fuck==copy=" + copy);
            // The help id sits between the first and second '*' in the clipboard text; -1 from
            // either lookup means the marker is missing and nothing happens.
            int left = Util.getPosition(copy, 1, '*');
            int right = Util.getPosition(copy, 2, '*');
            if (left == -1 || right == -1) {
                return;
            }
            String decrypt = copy.substring(left, right - 1);
            if (TextUtils.isEmpty(decrypt)) {
                return;
            }
            KLog.e("fuck==id=" + decrypt);
            // A text that is not a number fails inside getHelpInfo's parse and is caught below.
            getHelpInfo(decrypt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initGuideExchangeRecord() {
        ExchangeModel.getInstance().getExchangeList(this, false, new CommonCallBack<MyExchangeBean>() {
            @Override
            public void onCallBack(MyExchangeBean bean) {
                // A null bean (no data) leaves the exchange guide off.
                if (bean == null) {
                    return;
                }
                if (bean.getList().size() > 0) {
                    guideExchange = true;
                    if (SpGuide.isGuide()) {
                        // The guide is shown only when the welfare guide is already done;
                        // otherwise the cl_guide1 tap starts it later from the guideExchange flag.
                        initGuideExchangeStep(0);
                    }
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    private void initGuideExchangeBidding() {
        // Does nothing once the bidding guide has been completed.
        if (!SpGuide.isGuideExchangeBidding()) {
            viewModel = new ViewModelProvider(this).get(ExchangeBiddingViewModel.class);
            viewModel.getBiddingList();
            viewModel.getBiddingListResult().observe(this, biddingBeans -> {
                if (biddingBeans != null) {
                    if (biddingBeans.size() > 0) {
                        guideExchangeBidding = true;
                        // Step 0 shows only when the exchange guide is done or was never needed,
                        // so the two guide overlays are not visible at the same time.
                        if (SpGuide.isGuideExchange() || !guideExchange) {
                            initGuideExchangeBiddingStep(0);
                        }
                    }
                }
            });
        }
    }

    private void getHelpInfo(String id) {
        // The id is parsed here as well as in the dialogs; a bad value throws before any request
        // is made.
        RankingModel.getInstance().getHelpInfo(this, Integer.parseInt(id), new HelpInfoCallBack() {
            @Override
            public void OnHelpInfo(HelpInfoBean helpInfoBean) {
                try {
                    // A help link for the current user's own name is ignored.
                    if (helpInfoBean.getName().equals(SpUser.getUserInfo().getName())) {
                        return;
                    }
                    // The clipboard is cleared before the dialog so the same id is not picked up
                    // again on the next onResume.
                    clearCopy();
                    DialogUtil.showRankingHelpDialog(MainActivity.this, Integer.parseInt(id), helpInfoBean.getImgUrl(), helpInfoBean.getName(), "看视频为他助力", new RankingHelpDialog.Listener() {
                        @Override
                        public void onConfirm(String result) {
                            // Only the literal "success" counts as a successful help; any other
                            // result string is shown as the message.
                            if (result.equals("success")) {
                                DialogUtil.showRankingHelpResultDialog(MainActivity.this, Integer.parseInt(id), helpInfoBean.getImgUrl(), helpInfoBean.getName(), "谢谢您为我助力", "我也要拿福利");
                            } else {
                                DialogUtil.showRankingHelpResultDialog(MainActivity.this, Integer.parseInt(id), helpInfoBean.getImgUrl(), helpInfoBean.getName(), result, "我也要拿福利");
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError() {
            }
        });

    }

    private void clearCopy() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // A plain-text clip with null text replaces the current clipboard content.
        ClipData clip = ClipData.newPlainText("Label", null);
        // 判断是否为空
        if (clip != null && clip.getItemCount() > 0) {
            clipboard.setPrimaryClip(clip);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events reaching a destroyed activity. The Timer is cancelled and set
        // to null so its task stops firing.
        EventBusHelper.unregister(this);
        if (mAppTimer != null) {
            mAppTimer.cancel();
            mAppTimer = null;
        }
    }

    /**
     * Step 0 highlights the bidding entry on the current tab, step 1 the bidding record after the
     * switch to tab 3, and step 2 hides both.
     */
    private void initGuideExchangeBiddingStep(int position) {
        switch (position) {
            case 0:
                clGuideMyBidding.setVisibility(View.VISIBLE);
                clGuideExchangeBidding.setVisibility(View.GONE);
                break;
            case 1:
                clGuideMyBidding.setVisibility(View.GONE);
                clGuideExchangeBidding.setVisibility(View.VISIBLE);
                break;
            case 2:
                clGuideMyBidding.setVisibility(View.GONE);
                clGuideExchangeBidding.setVisibility(View.GONE);
                break;
        }
    }

    private void initTimer() {
        if (mTimer == null) {
            // Five minutes (300000 ms) with one-second ticks.
            mTimer = new CountDownTimerSupport(5 * 60 * 1000, 1000);
            mTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The raffle result check fires only when the reported remaining time equals
                    // exactly 299000 or 150000 ms, about one second in and at the halfway point.
                    if (millisUntilFinished == 299000 || millisUntilFinished == 150000) {
                        initOpenRafflePoolPrize();
                    }

                }

                @Override
                public void onFinish() {
                    // Cleared before the pop-up so initTimer, called from the pop-up's callbacks,
                    // can create a new cycle.
                    mTimer = null;
                    initTowerPop();
                }

                @Override
                public void onCancel() {

                }
            });
            mTimer.start();
        }
    }

    private void initRedPoint() {
        ExchangeModel.getInstance().hasTowerCount(new NormalCallBack() {
            @Override
            public void onCall() {
                // Success means there are ranking counts to highlight; subscribers get the result
                // through RedPointEvent.
                if (tvRedPoint != null) {
                    Constant.isHasRedRank = true;
                }
                EventBusHelper.post(new RedPointEvent(true));
            }

            @Override
            public void onError(String desc) {
                if (tvRedPoint != null) {
                    Constant.isHasRedRank = false;
                }
                EventBusHelper.post(new RedPointEvent(false));
            }
        });

        ExchangeModel.getInstance().hasReplyInfo(this, new NormalCallBack() {
            @Override
            public void onCall() {
                // The reply flag uses the basic library's EventBus helper, not the app's own, so
                // subscribers of that bus get the update.
                Constant.isHasRedReply = true;
                com.sw.basiclib.event.base.EventBusHelper.post(new HasReplyInfoEvent(true));
            }

            @Override
            public void onError(String desc) {
                Constant.isHasRedReply = false;
                com.sw.basiclib.event.base.EventBusHelper.post(new HasReplyInfoEvent(false));
            }
        });
    }

    private void initGuideExchangeStep(int position) {
        if (!Constant.IS_SKIN) {
            // Non-skin builds replace the exchange tip text before the step is shown.
            tvTip0Exchange.setText("兑换商品的场次在这里哦!");
        }
        switch (position) {
            case 0:
                clGuideMy.setVisibility(View.VISIBLE);
                clGuideExchange.setVisibility(View.GONE);
                break;
            case 1:
                clGuideMy.setVisibility(View.GONE);
                clGuideExchange.setVisibility(View.VISIBLE);
                break;
            case 2:
                clGuideMy.setVisibility(View.GONE);
                clGuideExchange.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Step 0 shows the first welfare panel, step 1 the second, and step 2 hides both.
     */
    private void initGuideStep(int position) {
        switch (position) {
            case 1:
                clGuide0.setVisibility(View.GONE);
                clGuide1.setVisibility(View.VISIBLE);
                break;
            case 0:
                clGuide0.setVisibility(View.VISIBLE);
                clGuide1.setVisibility(View.GONE);
                break;
            case 2:
                clGuide0.setVisibility(View.GONE);
                clGuide1.setVisibility(View.GONE);
                break;
        }
    }


    private void guide(int coinCount) {
        // The sub-panels start INVISIBLE and initGuideStep(0) then reveals the first one, so the
        // overlay starts at step 0.
        clGuide.setVisibility(View.VISIBLE);
        clGuide0.setVisibility(View.INVISIBLE);
        clGuide1.setVisibility(View.INVISIBLE);
        tvCurrentPrice3.setText("" + coinCount);
        initGuideStep(0);
    }

    private void initTowerPop() {
        // Each path restarts the countdown except a null bean, which ends the five-minute cycle
        // until onResume finds no timer and starts one.
        RankingModel.getInstance().getTowerPop(this, new CommonCallBack<TowerPopEntity>() {
            @Override
            public void onCallBack(TowerPopEntity bean) {
                if (bean != null) {
                    DialogUtil.showWarnRankingStrongDialog(MainActivity.this, bean, new WarnRankingStrongDialog.Listener() {
                        @Override
                        public void onConfirm() {
                            initTimer();
                            RankingActivity.start(MainActivity.this, bean.getId(), bean.getPid());
                        }

                        @Override
                        public void onCancel() {
                            initTimer();
                        }
                    });
                }
            }

            @Override
            public void onError() {
                initTimer();
            }
        });
    }

    public void switchPage(int position) {
        // The tab and the pager are both set so they agree even when the change comes from code.
        mTabLayout.selectTab(mTabLayout.getTabAt(position));
        mViewPager.setCurrentItem(position);
    }


    private void initOpenRafflePoolPrize() {
        RafflePoolModel.getInstance().getLastDrawRecord(new CommonCallBack<RafflePoolLastDrawRecordBean>() {
            @Override
            public void onCallBack(RafflePoolLastDrawRecordBean bean) {
                if (bean != null) {
                    // The countdown pauses while draw results are shown and resumes after either
                    // choice.
                    if (bean.getList().size() > 0) {
                        if (mTimer != null && mTimer.isStart()) {
                            mTimer.pause();
                        }
                        DialogUtil.showRafflePoolOpenDialog(MainActivity.this, bean.getList(), new RafflePoolOpenPrizeDialog.Listener() {
                            @Override
                            public void onConfirm(int isWin) {
                                // A positive isWin opens the draw record page; otherwise the
                                // raffle pool page opens.
                                if (isWin > 0) {
                                    toLinkPageNormal(RafflePoolRecordActivity.class);
                                } else {
                                    toLinkPageNormal(RafflePoolActivity.class);
                                }
                                if (mTimer != null) {
                                    mTimer.resume();
                                }
                            }

                            @Override
                            public void onCancel() {
                                if (mTimer != null) {
                                    mTimer.resume();
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Resetting here makes the next onResume able to start the countdown, as described in
        // initLayout.
        if (SpFirst.getIsFirstMain()) {
            SpFirst.saveIsFirstMain(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenTabCoverEvent(MainTabCoverEvent event) {
        // State 0 shows a transparent cover that blocks tab touches, state 1 a dim cover, and any
        // other value removes it.
        switch (event.getCoverState()) {
            case 0:
                ivMainTabCover.setVisibility(View.VISIBLE);
                ivMainTabCover.setBackgroundResource(R.color.transparent);
                break;
            case 1:
                ivMainTabCover.setVisibility(View.VISIBLE);
                ivMainTabCover.setBackgroundResource(R.color.black_CC000000);
                break;
            default:
                ivMainTabCover.setVisibility(View.GONE);
                break;
        }
    }
}
