/*
 * After BaseApplication's startup, reads the ad app id once from ConfigManager. It passes that id
 * to four report helpers, and the activation helper also gets the channel.
 */
package com.pritania;

import com.pritania.config.ConfigManager;
import com.sw.basiclib.analysis.appstore.AppStoreTfHelper;
import com.sw.basiclib.analysis.csj_active.CsjActivationAnalysisReportHelper;
import com.sw.basiclib.analysis.ks_event.KsEventReportHelper;
import com.sw.basiclib.analysis.tt_event.TtEventReportHelper;
import com.sw.basiclib.utils.ChannelHelper;

/**
 * 应用入口：BaseApplication 的启动（按包名选APP、网络、SDK、广告），再初始化基础库的渠道与上报助手
 */
public class MyApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before ChannelHelper.getChannel is read below.
        ChannelHelper.init(this);
        String appId = ConfigManager.getInstance().getAD_ID();
        AppStoreTfHelper.init(appId);
        CsjActivationAnalysisReportHelper.init(ChannelHelper.getChannel(this), appId);
        KsEventReportHelper.initParams(appId);
        TtEventReportHelper.initParams(appId);
    }
}
