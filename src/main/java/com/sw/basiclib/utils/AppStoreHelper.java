package com.sw.basiclib.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class AppStoreHelper {
    public static boolean isAppStore(Context context){
        String channel = ChannelHelper.getChannel(context);
        List<String> supportChannelList = getAppStoreChannel();
        for (String supportChannel : supportChannelList) {
            if (TextUtils.equals(channel,supportChannel)) {
                return true;
            }
        }
        return false;
    }

    private static List<String> getAppStoreChannel(){
        List<String> supportChannelList = new ArrayList<>();
        supportChannelList.add("vivo");
        supportChannelList.add("huawei");
        supportChannelList.add("qq");
        supportChannelList.add("xiaomi");
        supportChannelList.add("wandoujia");
        supportChannelList.add("baidu");
        supportChannelList.add("360");
        supportChannelList.add("oppo");
        supportChannelList.add("samsung");
        supportChannelList.add("meizu");
        return supportChannelList;
    }
}
