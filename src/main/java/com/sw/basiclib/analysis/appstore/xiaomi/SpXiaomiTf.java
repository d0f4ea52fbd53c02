/*
 * Keeps one persistent binding flag in the MmkvHelper store. It is false until saveBind writes
 * true, and this class has no way to clear it.
 */
package com.sw.basiclib.analysis.appstore.xiaomi;

import com.sw.basiclib.utils.MmkvHelper;

/**
 * 小米应用商店推广Sp存储类
 */
public class SpXiaomiTf {
    //是否已绑定
    private static final String XIAOMI_TF_BIND = "XIAOMI_TF_BIND";

    public static void saveBind() {
        MmkvHelper.getMmkv().encode(XIAOMI_TF_BIND, true);
    }

    public static boolean isBind() {
        return MmkvHelper.getMmkv().decodeBool(XIAOMI_TF_BIND, false);
    }
}
