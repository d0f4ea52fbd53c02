package com.pritania.plugs.bugly;

import android.content.Context;
import android.text.TextUtils;

import com.pritania.config.ConfigManager;
import com.sw.basiclib.utils.ChannelHelper;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;

public class BuglyPlug {
    private static volatile BuglyPlug _instance;

    public static BuglyPlug getInstance() {
        if (_instance==null){
            synchronized (BuglyPlug.class){
                if (_instance==null){
                    _instance= new BuglyPlug();
                }
            }
        }
        return _instance;
    }

    public void init(Context context){
        String channel = ChannelHelper.getChannel(context);
        if (!TextUtils.isEmpty(ChannelHelper.getSubChannel(context))) {
            channel = channel + "_" + ChannelHelper.getSubChannel(context);
        }
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setAppChannel(channel);
        // 参数依次是：上下文，appId，调试模式，配置
        Bugly.init(context.getApplicationContext(), ConfigManager.getInstance().getBUGLY_ID(), true,strategy);

    }
}
