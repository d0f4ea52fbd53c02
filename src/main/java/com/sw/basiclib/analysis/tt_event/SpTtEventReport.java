/*
 * Stores one reported flag per event under the prefix plus the event text, for example
 * TT_EVENT_REPORT_OpenApp. Unset events read false, and nothing here clears one.
 */
package com.sw.basiclib.analysis.tt_event;

import com.sw.basiclib.utils.MmkvHelper;

/**
 * 巨量事件上报Sp存储类：按事件记录是否已上报
 */
public class SpTtEventReport {
    private static final String TT_EVENT_REPORT = "TT_EVENT_REPORT_";

    public static void saveReport(String event) {
        MmkvHelper.getMmkv().encode(TT_EVENT_REPORT + event, true);
    }

    public static boolean isReport(String event) {
        return MmkvHelper.getMmkv().decodeBool(TT_EVENT_REPORT + event, false);
    }
}
