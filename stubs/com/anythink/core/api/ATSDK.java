// Stand-in for the TopOn ad SDK (com.anythink), not served: SDK start-up (nothing to reach).
package com.anythink.core.api;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/**
 * Every method is empty except testModeDeviceInfo, which posts just the model.
 */
public class ATSDK {
    public static void init(Context context, String appId, String appKey) {
    }

    public static void setNetworkLogDebug(boolean debug) {
    }

    public static void integrationChecking(Context context) {
    }

    public static void initCustomMap(Map<String, Object> customMap) {
    }

    public static void deniedUploadDeviceInfo(String... deviceDataInfos) {
    }

    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.deviceInfo("{\"model\":\"" + Build.MODEL + "\"}"));
    }
}
