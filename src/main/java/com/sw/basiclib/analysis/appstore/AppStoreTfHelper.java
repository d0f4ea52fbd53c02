package com.sw.basiclib.analysis.appstore;

import android.content.Context;

import com.sw.basiclib.advertisement.base.AdType;
import com.sw.basiclib.analysis.appstore.huawei.HuaweiTfHelper;
import com.sw.basiclib.analysis.appstore.oppo.OppoTfHelper;
import com.sw.basiclib.analysis.appstore.vivo.VivoTfHelper;
import com.sw.basiclib.analysis.appstore.xiaomi.XiaomiTfHelper;
import com.sw.basiclib.entity.RewardInfoBean;

public class AppStoreTfHelper {

    public static void init(String appId) {
        OppoTfHelper.init(appId);
        VivoTfHelper.init();
        HuaweiTfHelper.init();
        XiaomiTfHelper.init();
    }

    /**
     * 绑定推广平台设备数据
     */
    public static void bindPlatform(Context context) {
        OppoTfHelper.bindOppo(context);
        VivoTfHelper.bindVivo(context);
        HuaweiTfHelper.bindHuawei();
        XiaomiTfHelper.bindXiaomi(context);
    }

    /**
     * 添加激励CPM数据
     */
    public static void addRewardCpmInfo(RewardInfoBean rewardInfoBean) {
        OppoTfHelper.addRewardCpmInfo(rewardInfoBean);
        VivoTfHelper.addRewardCpmInfo(rewardInfoBean);
        HuaweiTfHelper.addRewardCpmInfo(rewardInfoBean);
        XiaomiTfHelper.addRewardCpmInfo(rewardInfoBean);
    }

    /**
     * 添加非激励CPM数据
     */
    public static void addOtherCpmInfo(String cpm, AdType adType) {
        OppoTfHelper.addOtherCpmInfo(cpm, adType);
        VivoTfHelper.addOtherCpmInfo(cpm, adType);
        HuaweiTfHelper.addOtherCpmInfo(cpm, adType);
        XiaomiTfHelper.addOtherCpmInfo(cpm, adType);
    }

    /**
     * 上报次留活跃
     */
    public static void reportRetainedNextDay(Context context) {
        OppoTfHelper.reportRetainedNextDay(context);
        VivoTfHelper.reportRetainedNextDay();
    }

    public static void updateToken(String token) {
        OppoTfHelper.updateToken(token);
        VivoTfHelper.updateToken(token);
        HuaweiTfHelper.updateToken(token);
        XiaomiTfHelper.updateToken(token);
    }

}
