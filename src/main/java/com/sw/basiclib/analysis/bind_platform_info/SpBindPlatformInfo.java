/*
 * Keeps one persistent reported flag in the MmkvHelper store. saveReport writes the value given,
 * so passing false resets it. Until the first save it reads false.
 */
package com.sw.basiclib.analysis.bind_platform_info;

import com.sw.basiclib.utils.MmkvHelper;

/**
 * 绑定推广平台设备信息Sp存储类
 */
public class SpBindPlatformInfo {
    //是否已上报
    private static final String BIND_PLATFORM_INFO_REPORT = "BIND_PLATFORM_INFO_REPORT";

    public static void saveReport(boolean report) {
        MmkvHelper.getMmkv().encode(BIND_PLATFORM_INFO_REPORT, report);
    }

    public static boolean isReport() {
        return MmkvHelper.getMmkv().decodeBool(BIND_PLATFORM_INFO_REPORT, false);
    }
}
