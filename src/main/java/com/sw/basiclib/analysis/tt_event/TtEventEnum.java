/*
 * Maps two events to their reported codes; ordinal() matches eventType() only for OpenApp.
 */
package com.sw.basiclib.analysis.tt_event;

/**
 * 巨量上报事件及其事件类型（0 激活，6 次留）
 */
public enum TtEventEnum {
    OpenApp(0),
    RetainedNextDay(6);

    private final int eventType;

    TtEventEnum(int eventType) {
        this.eventType = eventType;
    }

    public int eventType() {
        return eventType;
    }
}
