/*
 * Wraps the default EventBus so that a repeated register or unregister of the same subscriber does
 * nothing instead of throwing. Events are posted to that same default bus.
 */
package com.sw.basiclib.event.base;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
