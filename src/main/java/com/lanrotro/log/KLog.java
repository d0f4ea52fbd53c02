/*
 * Static switch around android.util.Log. init sets both the on/off flag and the default tag.
 * Messages go through String.valueOf, so null logs as "null". The two-argument e uses the given
 * tag instead of TAG.
 */
package com.lanrotro.log;

import android.util.Log;

/**
 * 日志：init 时关闭后不再输出
 */
public class KLog {
    private static boolean IS_SHOW_LOG = true;
    private static String TAG = "KLog";

    public static void init(boolean isShowLog, String tag) {
        IS_SHOW_LOG = isShowLog;
        TAG = tag;
    }

    public static void d(Object msg) {
        if (IS_SHOW_LOG) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void e(Object msg) {
        if (IS_SHOW_LOG) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void e(String tag, Object msg) {
        if (IS_SHOW_LOG) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
