package com.pritania.event;

/**
 * = com.sw.basiclib.event.base.EventBusHelper
 */
public class EventBusHelper extends com.sw.basiclib.event.base.EventBusHelper {
}
