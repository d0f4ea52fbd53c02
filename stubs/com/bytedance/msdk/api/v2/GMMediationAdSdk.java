// Stand-in for the GroMore ad SDK (com.bytedance.msdk), not served: start-up; the config counts as loaded on the main
// looper after initialize, then the waiting config callbacks run.
package com.bytedance.msdk.api.v2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GMMediationAdSdk {
    private static volatile boolean sConfigLoaded;
    private static final List<GMSettingConfigCallback> sCallbacks = new ArrayList<>();

    public static void initialize(Context context, GMAdConfig config) {
        new Handler(Looper.getMainLooper()).post(() -> {
            sConfigLoaded = true;
            List<GMSettingConfigCallback> waiting;
            synchronized (sCallbacks) {
                waiting = new ArrayList<>(sCallbacks);
                sCallbacks.clear();
            }
            for (GMSettingConfigCallback callback : waiting) {
                callback.configLoad();
            }
        });
    }

    public static boolean configLoadSuccess() {
        return sConfigLoaded;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        if (sConfigLoaded) {
            new Handler(Looper.getMainLooper()).post(callback::configLoad);
        } else {
            synchronized (sCallbacks) {
                sCallbacks.add(callback);
            }
        }
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
        synchronized (sCallbacks) {
            sCallbacks.remove(callback);
        }
    }

    public static void setUserInfoForSegment(GMConfigUserInfoForSegment userInfo) {
    }

    /** Extra info of the SDK (e.g. "gm_usb", the user segment result); none without a server. */
    public static Map<String, Object> getGMSDKExtraInfo() {
        return new HashMap<>();
    }

    public static void preload(Activity activity, List<GMPreloadRequestInfo> requestInfos, int parallelNum, int requestIntervalS) {
    }

    public static void initUnityForBanner(Activity activity) {
    }
}
