/*
 * Keeps one persistent flag per event, keyed by the prefix plus the event text. For example,
 * "ACTIVE" gives KS_EVENT_REPORT_ACTIVE. Unwritten events read false.
 */
package com.sw.basiclib.analysis.ks_event;

import com.sw.basiclib.utils.MmkvHelper;

/**
 * 快手事件上报Sp存储类：按事件记录是否已上报
 */
public class SpKsEventReport {
    private static final String KS_EVENT_REPORT = "KS_EVENT_REPORT_";

    public static void saveReport(String event) {
        MmkvHelper.getMmkv().encode(KS_EVENT_REPORT + event, true);
    }

    public static boolean isReport(String event) {
        return MmkvHelper.getMmkv().decodeBool(KS_EVENT_REPORT + event, false);
    }
}
