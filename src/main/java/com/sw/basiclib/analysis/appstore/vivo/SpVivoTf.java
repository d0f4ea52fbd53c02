/*
 * Tracks two separate flags in the MmkvHelper store, one for binding and one for the next-day
 * retention report. Saving only ever writes true, so once set a flag stays set. Reads default to
 * false for a key never written.
 */
package com.sw.basiclib.analysis.appstore.vivo;

import com.sw.basiclib.utils.MmkvHelper;

/**
 * VIVO应用商店推广Sp存储类
 */
public class SpVivoTf {
    //是否已绑定
    private static final String VIVO_TF_BIND = "VIVO_TF_BIND";

    public static void saveBind() {
        MmkvHelper.getMmkv().encode(VIVO_TF_BIND, true);
    }

    public static boolean isBind() {
        return MmkvHelper.getMmkv().decodeBool(VIVO_TF_BIND, false);
    }

    //是否已上报次留
    private static final String VIVO_TF_RETAIN_NEXT_DAY = "VIVO_TF_RETAIN_NEXT_DAY";

    public static void saveReportRetainNextDay() {
        MmkvHelper.getMmkv().encode(VIVO_TF_RETAIN_NEXT_DAY, true);
    }

    public static boolean isReportRetainNextDay() {
        return MmkvHelper.getMmkv().decodeBool(VIVO_TF_RETAIN_NEXT_DAY, false);
    }
}
