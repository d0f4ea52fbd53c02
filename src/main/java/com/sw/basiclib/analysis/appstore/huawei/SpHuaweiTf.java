/*
 * Keeps one persistent flag in the MmkvHelper store. saveBind sets it true, isBind reads false
 * until then, and nothing here clears it.
 */
package com.sw.basiclib.analysis.appstore.huawei;

import com.sw.basiclib.utils.MmkvHelper;

/**
 * 华为应用商店推广Sp存储类
 */
public class SpHuaweiTf {
    //是否已绑定
    private static final String HUAWEI_TF_BIND = "HUAWEI_TF_BIND";

    public static void saveBind() {
        MmkvHelper.getMmkv().encode(HUAWEI_TF_BIND, true);
    }

    public static boolean isBind() {
        return MmkvHelper.getMmkv().decodeBool(HUAWEI_TF_BIND, false);
    }
}
