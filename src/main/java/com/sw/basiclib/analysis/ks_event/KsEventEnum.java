/*
 * Pairs each event with the integer type reported for it. The codes run 1 to 3 and then 7 to 16,
 * so ordinal() never equals eventType().
 */
package com.sw.basiclib.analysis.ks_event;

/**
 * 快手上报事件及其事件类型
 */
public enum KsEventEnum {
    OPEN_APP(1),
    ACTIVE(2),
    WATCH_AD(3),
    RetainedNextDay(7),
    Retained2Day(8),
    Retained3Day(9),
    Retained4Day(10),
    Retained5Day(11),
    Retained6Day(12),
    Retained7Day(13),
    Retained14Day(14),
    Retained30Day(15),
    Retained24H(16);

    private final int eventType;

    KsEventEnum(int eventType) {
        this.eventType = eventType;
    }

    public int eventType() {
        return eventType;
    }
}
