package com.pritania;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.TextView;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.pritania.advertisement.AdManage;
import com.pritania.config.APP;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.pritania.advertisement.config.AdConfigManager;
import com.lanrotro.toast.ToastUtil;
import com.lanrotro.toast.style.BlackToastStyle;
import com.lanrotro.umeng.statistics.StatisticsHelper;
import com.pritania.cache.SpActive;
import com.pritania.cache.first.SpFirst;
import com.pritania.cache.score.SpScore;
import com.pritania.config.ConfigManager;
import com.pritania.http.HttpConfig;
import com.pritania.plugs.bugly.BuglyPlug;
import com.pritania.plugs.share.UmSharePlug;
import com.pritania.util.AppUtils;
import com.pritania.util.DeviceUtils;
import com.pritania.util.NeverCrash;
import com.sw.basiclib.utils.SPUtils;
import com.pritania.util.log.KLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;
import com.umeng.umcrash.UMCrash;

import java.util.HashMap;

public class BaseApplication extends Application {
    private static BaseApplication instance;
    private static MyActivityLifecycleCallbacks mActivityLifecycleHelper;

    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.transparent, R.color.black);
                return new ClassicsHeader(context).setEnableLastTime(false);
            }
        });
    }

    public static Context getAppContext() {
        return instance;
    }

    public static MyActivityLifecycleCallbacks getActivityLifecycleHelper() {
        return mActivityLifecycleHelper;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SPUtils.initContext(this);
        ToastUtil.init(this);
        ToastUtil.setStyle(new BlackToastStyle());
        com.pritania.util.ToastUtil.initContext(this);
        KLog.init(false, "SILAS");

        initApp();
        new HttpConfig().initHttp();

        initWebView();

        preInitSDK();
        initSDK();
        mActivityLifecycleHelper = new MyActivityLifecycleCallbacks();
        registerActivityLifecycleCallbacks(mActivityLifecycleHelper);
    }

    public static void initSDK() {
        if (SpFirst.isKnow()) {
            initTbs();
            UmSharePlug.getInstance().init(instance);
            BuglyPlug.getInstance().init(instance);
            AdManage.getInstance().init(instance);
            NeverCrash.getInstance()
                    .setDebugMode(AdConfig.IS_DEBUG)
                    .setMainCrashHandler((thread, throwable) -> {
                        UMCrash.generateCustomLog(throwable, "UmengException");
                        CrashReport.postCatchedException(throwable);
                    })
                    .setUncaughtCrashHandler((thread, throwable) -> {
                        UMCrash.generateCustomLog(throwable, "UmengException");
                        CrashReport.postCatchedException(throwable);
                    })
                    .register(instance);
            StatisticsHelper.init(DeviceUtils.getDeviceId(instance));
        }
    }

    private void preInitSDK() {
        UmSharePlug.getInstance().preInit(this);
    }


    private static void tbsDisableSensitiveApi() {
        QbSdk.disableSensitiveApi();
    }

    private static void initTbs() {
        if (!SpFirst.isKnow()) {
            tbsDisableSensitiveApi();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        QbSdk.initX5Environment(getAppContext(), null);
    }

    private void initWebView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getCurrentProcessName();
            if (!TextUtils.isEmpty(processName)) {
                if (!TextUtils.equals(processName, getPackageName())) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }
        }
    }

    private void initApp() {
        switch (AppUtils.getPackageName(instance)) {
            case "com.sw.app2":
                ConfigManager.app = APP.HeHeBoxHuaWei;
                AdConfigManager.app = APP.HeHeBoxHuaWei;
                break;
            case "com.sw.app73":
                ConfigManager.app = APP.IdolStar;
                AdConfigManager.app = APP.IdolStar;
                break;
            case "com.sw.app74":
                ConfigManager.app = APP.WelfareLife;
                AdConfigManager.app = APP.WelfareLife;
                break;
            case "com.sw.app75":
                ConfigManager.app = APP.DreamSkin;
                AdConfigManager.app = APP.DreamSkin;
                break;
            case "com.sw.app78":
                ConfigManager.app = APP.MagicPlay;
                AdConfigManager.app = APP.MagicPlay;
                break;
            case "com.sw.app82":
                ConfigManager.app = APP.SkinChangeKing;
                AdConfigManager.app = APP.SkinChangeKing;
                break;
            case "com.sw.app100":
                ConfigManager.app = APP.LuckCat;
                AdConfigManager.app = APP.LuckCat;
                break;
            case "com.sw.app108":
                ConfigManager.app = APP.OuHuangSendSkin;
                AdConfigManager.app = APP.OuHuangSendSkin;
                break;
            case "com.sw.app121":
                ConfigManager.app = APP.SkinTalent;
                AdConfigManager.app = APP.SkinTalent;
                break;
            case "com.sw.app127":
                ConfigManager.app = APP.NationalParadise;
                AdConfigManager.app = APP.NationalParadise;
                break;
        }
    }

    private static TextView indexScoreTv;
    private static TextView mineScoreTv;
    private static TextView welfareScoreTv;
    private static TextView freeTakeScoreTv;
    private static TextView courseDetailScoreTv;
    private static TextView biddingScoreTv;
    private static TextView biddingDialogScoreTv;
    private static TextView tvActiveFreeTake;
    private static TextView tvActiveCat;
    private static TextView tvActiveMine;
    private static TextView rateTv;

    public static TextView getCourseDetailScoreTv() {
        return courseDetailScoreTv;
    }

    public static void setCourseDetailScoreTv(TextView courseDetailScoreTv) {
        BaseApplication.courseDetailScoreTv = courseDetailScoreTv;
    }

    public static TextView getFreeTakeScoreTv() {
        return freeTakeScoreTv;
    }

    public static void setFreeTakeScoreTv(TextView freeTakeScoreTv) {
        BaseApplication.freeTakeScoreTv = freeTakeScoreTv;
    }

    public static TextView getWelfareScoreTv() {
        return welfareScoreTv;
    }

    public static void setWelfareScoreTv(TextView welfareScoreTv) {
        BaseApplication.welfareScoreTv = welfareScoreTv;
    }

    public static TextView getMineScoreTv() {
        return mineScoreTv;
    }

    public static void setMineScoreTv(TextView mineScoreTv) {
        BaseApplication.mineScoreTv = mineScoreTv;
    }

    public static TextView getIndexScoreTv() {
        return indexScoreTv;
    }

    public static void setIndexScoreTv(TextView indexScoreTv) {
        BaseApplication.indexScoreTv = indexScoreTv;

    }

    public static void updateScore() {
        TextView tv = getMineScoreTv();
        if (tv != null) {
            tv.setText(SpScore.getNoZeroScoreStr());
        }
        TextView tv2 = getIndexScoreTv();
        if (tv2 != null) {
            tv2.setText(SpScore.getNoZeroScoreStr());
        }
        TextView tv3 = getWelfareScoreTv();
        if (tv3 != null) {
            tv3.setText(SpScore.getNoZeroScoreStr());
        }
        TextView tv4 = getFreeTakeScoreTv();
        if (tv4 != null) {
            tv4.setText(SpScore.getNoZeroScoreStr());
        }
        TextView tv5 = getCourseDetailScoreTv();
        if (tv5 != null) {
            tv5.setText(SpScore.getNoZeroScoreStr());
        }
        TextView tv6 = getBidingDialogScoreTv();
        if (tv6 != null) {
            tv6.setText(SpScore.getNoZeroScoreStr());
        }
        TextView tv7 = getBidingScoreTv();
        if (tv7 != null) {
            tv7.setText(SpScore.getNoZeroScoreStr());
        }
    }

    public static void exitApp() {
        getActivityLifecycleHelper().exitApp();
    }

    public static void updateActive() {
        TextView tv1 = getTvActiveMine();
        if (tv1 != null) {
            tv1.setText(String.valueOf(SpActive.getActive()));
        }
        TextView tv2 = getTvActiveFreeTake();
        if (tv2 != null) {
            tv2.setText(String.valueOf(SpActive.getActive()));
        }
        TextView tv3 = getTvActiveCat();
        if (tv3 != null) {
            tv3.setText(String.valueOf(SpActive.getActive()));
        }
    }

    public static TextView getTvActiveMine() {
        return tvActiveMine;
    }

    public static void setTvActiveMine(TextView tvActiveMine) {
        BaseApplication.tvActiveMine = tvActiveMine;
    }

    public static TextView getTvActiveFreeTake() {
        return tvActiveFreeTake;
    }

    public static void setTvActiveFreeTake(TextView tvActiveFreeTake) {
        BaseApplication.tvActiveFreeTake = tvActiveFreeTake;
    }

    public static TextView getTvActiveCat() {
        return tvActiveCat;
    }

    public static void setTvActiveCat(TextView tvActiveCat) {
        BaseApplication.tvActiveCat = tvActiveCat;
    }

    public static TextView getRateTv() {
        return rateTv;
    }

    public static void setRateTv(TextView tv) {
        BaseApplication.rateTv = tv;
    }

    private String getCurrentProcessName() {
        int pid = android.os.Process.myPid();
        String processName = getPackageName();
        ActivityManager manager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
            }
        }
        return processName;
    }

    public static TextView getBidingDialogScoreTv() {
        return biddingDialogScoreTv;
    }

    public static void setBidingDialogScoreTv(TextView tv) {
        BaseApplication.biddingDialogScoreTv = tv;
    }

    public static TextView getBidingScoreTv() {
        return biddingScoreTv;
    }

    public static void setBidingScoreTv(TextView tv) {
        BaseApplication.biddingScoreTv = tv;
    }
}
