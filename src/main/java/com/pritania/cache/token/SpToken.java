package com.pritania.cache.token;

import com.sw.basiclib.analysis.appstore.AppStoreTfHelper;
import com.sw.basiclib.analysis.bind_platform_info.BindPlatformInfoHelper;
import com.sw.basiclib.analysis.other_cpm_report.OtherCpmReportHelper;
import com.sw.basiclib.analysis.reward_cpm_report.RewardCpmReportHelper;
import com.sw.basiclib.utils.SPUtils;

public class SpToken {
    private static final String TOKEN = "token";

    public static void saveToken(String token){
        SPUtils.put(TOKEN,token);
        RewardCpmReportHelper.updateToken(token);
        OtherCpmReportHelper.updateToken(token);
        BindPlatformInfoHelper.updateToken(token);
        AppStoreTfHelper.updateToken(token);
    }

    public static String getToken(){
        return (String) SPUtils.get(TOKEN,"");
    }

    public static void clear() {
        SPUtils.remove(TOKEN);
    }
}
