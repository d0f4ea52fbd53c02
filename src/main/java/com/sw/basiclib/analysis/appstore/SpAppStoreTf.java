package com.sw.basiclib.analysis.appstore;

import com.sw.basiclib.utils.MmkvHelper;

/**
 * 应用商店推广Sp存储类
 */
public class SpAppStoreTf {
    //应用商店推广渠道
    private static final String APPSTORE_TF_CHANNEL = "APPSTORE_TF_CHANNEL";

    /**
     * 保存应用商店推广渠道
     *
     * @param channel 渠道
     */
    public static void saveAppStoreTfChannel(String channel) {
        MmkvHelper.getMmkv().encode(APPSTORE_TF_CHANNEL, channel);
    }

    /**
     * 获取应用商店推广渠道
     *
     * @return 渠道，未保存时为空字符串
     */
    public static String getAppStoreTfChannel() {
        return MmkvHelper.getMmkv().decodeString(APPSTORE_TF_CHANNEL, "");
    }

}
