/*
 * Guesses whether the app runs in an emulator by matching system build strings against known
 * emulator markers.
 */
package com.sw.basiclib.utils;

import android.content.Context;
import android.os.Build;

/**
 * 模拟器检测（按系统构建信息）
 */
public class EmulatorUtil {
    public static boolean isEmulator(Context context) {
        // Returns true at the first match. The generic brand test also needs the device to start
        // with generic, and only the vbox fingerprint test ignores case.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.toLowerCase().contains("vbox")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
    }
}
