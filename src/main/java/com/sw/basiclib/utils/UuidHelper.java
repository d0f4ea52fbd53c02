/*
 * Reads three device identifiers and turns every case where one is unavailable into an empty
 * string rather than null or an exception, so callers always get a non-null String. Each method
 * works on its own and shares no state.
 */
package com.sw.basiclib.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.net.NetworkInterface;
import java.net.SocketException;

/**
 * 设备标识：AndroidId、MAC、IMEI
 */
public class UuidHelper {

    public static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Settings can return null for ANDROID_ID, so the null is mapped to an empty string here.
        return androidId == null ? "" : androidId;
    }

    /**
     * wlan0 的 MAC 地址，取不到时为空字符串
     */
    public static String getMacAddress(Context context) {
        try {
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            // A missing wlan0 interface and an interface with no hardware address both end at the
            // empty-string return.
            byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
            if (mac == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : mac) {
                if (sb.length() > 0) sb.append(':');
                // Each byte becomes two uppercase hex digits joined by colons, so six bytes give
                // 17 characters, such as 0A:1B:2C:3D:4E:5F.
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (SocketException e) {
            return "";
        }
    }

    /**
     * IMEI：没有电话权限或系统不允许读取时为空字符串
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMIEStatus(Context context) {
        // Without the phone permission it returns early and never calls TelephonyManager. The
        // catch below covers the system refusing the read even when the permission is granted.
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }
}
