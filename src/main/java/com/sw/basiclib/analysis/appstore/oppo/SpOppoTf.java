/*
 * Keeps two independent persistent flags in the shared MmkvHelper store: whether binding is done
 * and whether next-day retention was reported. Each save writes true with a synchronous commit.
 * Each check reads false until its save has run, and no method here resets either flag.
 */
package com.sw.basiclib.analysis.appstore.oppo;

import com.sw.basiclib.utils.MmkvHelper;

/**
 * OPPO应用商店推广Sp存储类
 */
public class SpOppoTf {
    //是否已绑定
    private static final String OPPO_TF_BIND = "OPPO_TF_BIND";

    public static void saveBind() {
        MmkvHelper.getMmkv().encode(OPPO_TF_BIND, true);
    }

    public static boolean isBind() {
        return MmkvHelper.getMmkv().decodeBool(OPPO_TF_BIND, false);
    }

    //是否已上报次留
    private static final String OPPO_TF_RETAIN_NEXT_DAY = "OPPO_TF_RETAIN_NEXT_DAY";

    public static void saveReportRetainNextDay() {
        MmkvHelper.getMmkv().encode(OPPO_TF_RETAIN_NEXT_DAY, true);
    }

    public static boolean isReportRetainNextDay() {
        return MmkvHelper.getMmkv().decodeBool(OPPO_TF_RETAIN_NEXT_DAY, false);
    }
}
