/*
 * Runs the launch screen from first start to the main screen. On first launch it waits for a
 * disclaimer dialog before initializing the SDK. It may then ask for permissions, fetch the
 * splash-ad configuration, and call preInit and then init. init logs in as a tourist or hands the
 * stored token to the reporting helpers, starts main-screen loads through MainViewModel, and
 * either leaves at once or shows a splash ad. A 5-second timer, the ad's dismissal or a second ad
 * error each lead to toMainLayout, which starts the next screen and finishes this one.
 */
package com.pritania.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.lanrotro.umeng.OaidHelper;
import com.pritania.BaseActivity;
import com.pritania.MyApplication;
import com.pritania.R;
import com.pritania.advertisement.AdManage;
import com.pritania.advertisement.config.AdConfigManager;
import com.pritania.cache.SpActive;
import com.pritania.cache.first.SpFirst;
import com.pritania.cache.permission.SpPermission;
import com.pritania.cache.score.SpScore;
import com.pritania.cache.token.SpToken;
import com.pritania.config.Config;
import com.pritania.config.ConfigManager;
import com.pritania.config.Constant;
import com.pritania.core.main.MainViewModel;
import com.pritania.entity.LoginBean;
import com.pritania.event.EventBusHelper;
import com.pritania.event.HasReplyInfoEvent;
import com.pritania.event.RedPointEvent;
import com.pritania.http.ClassCallBack;
import com.pritania.http.MyHttpUtil;
import com.pritania.model.ExchangeModel;
import com.pritania.plugs.NormalCallBack;
import com.pritania.plugs.channel.ChannelPlug;
import com.pritania.plugs.login.ThreePlatformUserInfoEntity;
import com.sw.basiclib.utils.AppStoreHelper;
import com.pritania.util.AppUtils;
import com.pritania.util.CommonUtil;
import com.pritania.util.DeviceUtils;
import com.pritania.util.DialogUtil;
import com.pritania.util.LoginUtil;
import com.sw.basiclib.advertisement.cache.SpInitConfig;
import com.sw.basiclib.advertisement.cache.SpRetained;
import com.sw.basiclib.advertisement.callback.impl.SplashAdCallBackImpls;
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
import com.sw.basiclib.entity.OpenAdBean;
import com.sw.basiclib.enums.LoginPlatform;
import com.sw.basiclib.http.BaseHttpConfig;
import com.sw.basiclib.http.Result;
import com.sw.basiclib.http.Result2;
import com.sw.basiclib.utils.ChannelHelper;
import com.sw.basiclib.utils.EmulatorUtil;
import com.yanzhenjie.permission.AndPermission;

import java.util.HashMap;

import okhttp3.Call;

public class SplashActivity extends BaseActivity {

    /**
     * Runtime permissions asked for in both checkPermission and preInit; startup goes on whether
     * they are granted or denied.
     */
    private static String[] permissions = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Host for the splash ad and for the fallback timer posted in init; both uses check it for
     * null first.
     */
    @BindView(R.id.splashContainer)
    FrameLayout mFlContainer;

    // 标记开屏广告是否加载报错
    private boolean splashLoadErrored = false;
    // 标记开屏广告是否显示
    private boolean splashAdShow = false;
    // 标记重新尝试
    private boolean errorTry = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initLayout() {
        // Until the disclaimer is acknowledged, SDK initialization waits for the dialog callback,
        // and the permission check follows it. Later launches skip the dialog and prompt only when
        // SpPermission says a prompt is due.
        if (!SpFirst.isKnow()) {
            DialogUtil.showDisclaimerDialog(getSupportFragmentManager(), () -> {
                runOnUiThread(() -> MyApplication.initSDK());
                checkPermission();
            });
        } else {
            if (SpPermission.isShowPermission()) {
                checkPermission();
            } else {
                request();
            }
        }
    }

    private void checkPermission() {
        // Prompts only when some permission is missing and the app is not the app-store build.
        // Granted and denied both continue to request, so a refusal never blocks startup. The
        // prompt time is saved right after start, before the user answers.
        if (!AndPermission.hasPermissions(SplashActivity.this, permissions) && !AppStoreHelper.isAppStore(SplashActivity.this)) {
            AndPermission.with(SplashActivity.this)
                    .runtime()
                    .permission(permissions)
                    .onGranted(permissions -> request())
                    .onDenied(permissions -> request())
                    .start();
            // 保存展示过权限的时间
            SpPermission.saveShowPermissionTime();
        } else {
            request();
        }
    }

    /**
     * A second prompt, reached only when ads are on, the channel equals the fixed name compared
     * here and a prompt is due. Every other path goes straight to init.
     */
    private void preInit() {
        if (AdConfig.OPEN_AD) {
            if (TextUtils.equals("bytedance", ChannelHelper.getChannel(this)) && SpPermission.isShowPermission()) {
                if (!AndPermission.hasPermissions(SplashActivity.this, permissions)) {
                    AndPermission.with(SplashActivity.this)
                            .runtime()
                            .permission(permissions)
                            .onGranted(permissions -> init())
                            .onDenied(permissions -> init())
                            .start();

                    // 保存展示过权限的时间
                    SpPermission.saveShowPermissionTime();
                } else {
                    init();
                }
            } else {
                init();
            }
        } else {
            init();
        }
    }

    /**
     * Posts channel, optional sub-channel, ad app id and version code to fetch the splash config.
     * Every outcome ends in preInit, either directly or after one retry.
     */
    private void request() {
        HashMap<String, String> map = new HashMap<>();
        map.put("channel", ChannelPlug.getChannel(this));
        if (!TextUtils.isEmpty(ChannelHelper.getSubChannel(this)))
            map.put("childChannel", ChannelHelper.getSubChannel(this));
        map.put("appId", ConfigManager.getInstance().getAD_ID());
        map.put("version_code", String.valueOf(AppUtils.getVersionCode(this)));
        MyHttpUtil.post("config/showNewAd3", map).execute(new ClassCallBack<Result2<OpenAdBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On the first failure it swaps the static base URL and host for the fallback
                // values and repeats the request with errorTry set. On a second failure it stops
                // retrying and treats ads as enabled. Because the fields are static, the swapped
                // URL stays in effect after this screen.
                if (errorTry) {
                    AdConfig.OPEN_AD = true;
                    preInit();
                } else {
                    BaseHttpConfig.BASE_URL = "https://backup-api.example/";
                    BaseHttpConfig.HOST_PROMISUS = BaseHttpConfig.HOST_EMERGENT_PROMISUS;
                    request();
                    errorTry = true;
                }
            }

            @Override
            public void onResponse(Result2<OpenAdBean> result, int id) {
                // Server settings apply only for code 1 with a non-null body; any other result
                // falls back to OPEN_AD = true.
                if (result != null && result.getCode() == 1) {
                    OpenAdBean data = result.getData();
                    if (data != null) {
                        AdConfig.OPEN_AD = data.isOpen();
                        Config.INSERT_TIME = data.getInsertionTime();
                        // The isOpenTopOn flag is cleared when no app id for it is configured
                        // locally, so the saved config never turns it on without an id.
                        if (data.isOpenTopOn()) {
                            if (TextUtils.isEmpty(AdConfigManager.getInstance().getTopOnAppId())) {
                                data.setOpenTopOn(false);
                            }
                        }
                        SpInitConfig.saveInitConfig(data);
                    } else {
                        AdConfig.OPEN_AD = true;
                    }
                } else {
                    AdConfig.OPEN_AD = true;
                }
                // Reached for every response, so startup continues even when the config is
                // unusable.
                preInit();
            }
        });
    }

    private void init() {
        // Fallback timer: if onAdShow has not fired within 5000 ms and the activity is not
        // finishing, leave for the next screen. Once an ad is showing, only its dismiss or error
        // callbacks move on.
        if (mFlContainer != null) {
            mFlContainer.postDelayed(() -> {
                if (!splashAdShow && !isFinishing())
                    toMainLayout();
            }, 5000);
        }
        OaidHelper.getOaid(this);
        CsjActivationAnalysisReportHelper.reportActivation(this);
        // The register time is written only once, on the first init, and is the base for the
        // retention checks below.
        if (!SpRetained.isSaveRegisterTime()) {
            SpRetained.saveRegisterTime();
        }
        // Outside the app-store build, ads are forced on, so the server's isOpen value only takes
        // effect for that build. OPEN_DOWNLOAD_DIALOG is true only for it.
        if (!AppStoreHelper.isAppStore(this))
            AdConfig.OPEN_AD = true;
        AdConfig.OPEN_DOWNLOAD_DIALOG = AppStoreHelper.isAppStore(this);
        // Without a saved login, it signs in as a tourist using the device id and a generated uid.
        // login is asynchronous, so init does not wait, and red points are not queried on this
        // path. With a login, the stored token goes to the binding and reporting helpers.
        if (!SpUser.checkLogin()) {
            ThreePlatformUserInfoEntity entity = new ThreePlatformUserInfoEntity(DeviceUtils.getDeviceId(this), CommonUtil.genUid(), "http://static-host.example/static/head/head.png", LoginPlatform.Tourist);
            login(entity);
        } else {
            BindPlatformInfoHelper.bindInfo(this, SpToken.getToken());
            RewardCpmReportHelper.updateToken(SpToken.getToken());
            OtherCpmReportHelper.updateToken(SpToken.getToken());
            AppStoreTfHelper.updateToken(SpToken.getToken());
            AppStoreTfHelper.bindPlatform(this);
            initRedPoint();
        }
        // Activity-scoped view model; both calls start their loads before the next screen opens.
        MainViewModel mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        mainViewModel.getCommonConfig();
        mainViewModel.getWaterfallFlowGroup();
        // When ads are off, it leaves at once and no retention events are sent.
        if (!AdConfig.OPEN_AD) {
            toMainLayout();
        } else {
            showSplashAd();
            // Picks at most one day event: second day first, otherwise an exact register-day count
            // of 2–7, 14 or 30. For example, day 10 sends nothing. The 24-hour check below is
            // separate and can fire alongside.
            if (SpRetained.isRegisterSecondDay()) {
                KsEventReportHelper.apiReport(this, KsEventEnum.RetainedNextDay);
                TtEventReportHelper.apiReport(this, TtEventEnum.RetainedNextDay);
                AppStoreTfHelper.reportRetainedNextDay(this);
            } else if (SpRetained.getRegisterDay() == 2) {
                KsEventReportHelper.apiReport(this, KsEventEnum.Retained2Day);
            } else if (SpRetained.getRegisterDay() == 3) {
                KsEventReportHelper.apiReport(this, KsEventEnum.Retained3Day);
            } else if (SpRetained.getRegisterDay() == 4) {
                KsEventReportHelper.apiReport(this, KsEventEnum.Retained4Day);
            } else if (SpRetained.getRegisterDay() == 5) {
                KsEventReportHelper.apiReport(this, KsEventEnum.Retained5Day);
            } else if (SpRetained.getRegisterDay() == 6) {
                KsEventReportHelper.apiReport(this, KsEventEnum.Retained6Day);
            } else if (SpRetained.getRegisterDay() == 7) {
                KsEventReportHelper.apiReport(this, KsEventEnum.Retained7Day);
            } else if (SpRetained.getRegisterDay() == 14) {
                KsEventReportHelper.apiReport(this, KsEventEnum.Retained14Day);
            } else if (SpRetained.getRegisterDay() == 30) {
                KsEventReportHelper.apiReport(this, KsEventEnum.Retained30Day);
            }
            if (SpRetained.isRegister24H()) {
                KsEventReportHelper.apiReport(this, KsEventEnum.Retained24H);
            }
        }
    }

    /**
     * Runs two queries. Each sets its Constant flag and posts an event carrying the same boolean:
     * true on success, false on error. The two events go through different EventBusHelper classes.
     */
    private void initRedPoint() {
        ExchangeModel.getInstance().hasTowerCount(new NormalCallBack() {
            @Override
            public void onCall() {
                Constant.isHasRedRank = true;
                EventBusHelper.post(new RedPointEvent(true));
            }

            @Override
            public void onError(String message) {
                Constant.isHasRedRank = false;
                EventBusHelper.post(new RedPointEvent(false));
            }
        });
        ExchangeModel.getInstance().hasReplyInfo(this, new NormalCallBack() {
            @Override
            public void onCall() {
                Constant.isHasRedReply = true;
                com.sw.basiclib.event.base.EventBusHelper.post(new HasReplyInfoEvent(true));
            }

            @Override
            public void onError(String message) {
                Constant.isHasRedReply = false;
                com.sw.basiclib.event.base.EventBusHelper.post(new HasReplyInfoEvent(false));
            }
        });
    }

    private void showSplashAd() {
        // Shows the ad only when ads are on and the container exists; otherwise it leaves at once.
        if (AdConfig.OPEN_AD && mFlContainer != null) {
            AdManage.getInstance().showSplashAd(this, mFlContainer, new SplashAdCallBackImpls() {
                @Override
                public void onAdShow() {
                    super.onAdShow();
                    // Stops the 5-second timer from leaving while the ad is on screen.
                    splashAdShow = true;
                }

                @Override
                public void onError(String s) {
                    // Allows one retry: the first error sets splashLoadErrored and shows the ad
                    // again in the same container, and a second error leaves for the next screen.
                    if (splashLoadErrored) {
                        toMainLayout();
                    } else {
                        splashLoadErrored = true;
                        showSplashAd();
                    }
                }

                @Override
                public void onAdDismissed() {
                    toMainLayout();
                }
            });
        } else {
            toMainLayout();
        }
    }

    /**
     * Chooses the target by emulator detection and then finishes, so going back cannot return
     * here. It can be reached from the timer, the ad callbacks or the ads-off path.
     */
    private void toMainLayout() {
        if (!EmulatorUtil.isEmulator(this)) {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
        } else {
            startActivity(new Intent(SplashActivity.this, EmulatorActivity.class));
        }
        finish();
    }

    private void login(ThreePlatformUserInfoEntity entity) {
        // Sends login parameters built from the entity and the application context.
        MyHttpUtil.post("app/appLogin", LoginUtil.INSTANCE.getLoginParameter(entity, MyApplication.getAppContext()))
                .execute(new ClassCallBack<Result<LoginBean>>() {

                    @Override
                    public void onResponse(Result<LoginBean> response, int id) {
                        // User info, token, score and activity are stored only for result code 1
                        // with a body. The icon URL and platform come from the passed entity, not
                        // from the response.
                        if (response.getResultCode() == 1 && response.getResultBody() != null) {
                            SpUser.saveUserInfo(new UserInfoEntity(response.getResultBody().getUserId(), response.getResultBody().getUid(), response.getResultBody().getRegTime(), response.getResultBody().getName(), response.getResultBody().getTelephone(),
                                    entity.getIconUrl(), entity.getLoginPlatform()));
                            // Saved before bindInfo below reads it back through SpToken.getToken.
                            SpToken.saveToken(response.getResultBody().getToken());
                            // 保存积分
                            SpScore.saveScore(response.getResultBody().getIntegral());
                            MyApplication.updateScore();
                            // 保存活跃度
                            SpActive.saveActive(response.getResultBody().getActivity());
                            MyApplication.updateActive();
                            BindPlatformInfoHelper.bindInfo(SplashActivity.this, SpToken.getToken());
                            AppStoreTfHelper.bindPlatform(SplashActivity.this);
                        }
                    }

                    // A failed login is ignored here; nothing is stored and no screen change
                    // follows from it.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    /**
     * Empty override: back presses are swallowed so the user cannot leave the splash screen before
     * it routes onward.
     */
    @Override
    public void onBackPressed() {

    }
}
