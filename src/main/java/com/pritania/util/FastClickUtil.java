/*
 * Debounces clicks with static state shared by every caller in the process.
 */
package com.pritania.util;

public class FastClickUtil {
    // 同一控件两次点击的最小间隔
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;
    private static int lastViewId;

    /**
     * 同一个控件在间隔内的再次点击算作快速点击
     */
    public static boolean isFastClick(int viewId) {
        long time = System.currentTimeMillis();
        // Time and id are updated on every call, fast or not. A click on another view resets the
        // window, and taps on the same view 500 ms apart stay fast indefinitely. Example: A at 0
        // ms and A at 600 ms is fast; A at 1700 ms is not.
        boolean fast = viewId == lastViewId && time - lastClickTime < MIN_CLICK_DELAY_TIME;
        lastClickTime = time;
        lastViewId = viewId;
        return fast;
    }
}
