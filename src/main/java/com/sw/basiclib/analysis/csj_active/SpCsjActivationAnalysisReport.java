/*
 * Keeps one persistent reported flag in the MmkvHelper store. saveReport stores the given value,
 * so false resets it. An unwritten key reads false.
 */
package com.sw.basiclib.analysis.csj_active;

import com.sw.basiclib.utils.MmkvHelper;

/**
 * 穿山甲激活上报Sp存储类
 */
public class SpCsjActivationAnalysisReport {
    //是否已上报
    private static final String CSJ_ACTIVATION_REPORT = "CSJ_ACTIVATION_REPORT";

    public static void saveReport(boolean report) {
        MmkvHelper.getMmkv().encode(CSJ_ACTIVATION_REPORT, report);
    }

    public static boolean isReport() {
        return MmkvHelper.getMmkv().decodeBool(CSJ_ACTIVATION_REPORT, false);
    }
}
