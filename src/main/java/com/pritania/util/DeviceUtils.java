/*
 * Returns ANDROID_ID when the system provides one. Otherwise it returns a random id that is
 * generated once, stored in the "device" preferences file and reused. If ANDROID_ID becomes
 * available later, the returned id changes.
 */
package com.pritania.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceUtils {
    private static final String SP_NAME = "device";
    private static final String KEY_DEVICE_ID = "device_id";

    /**
     * 设备标识：ANDROID_ID，取不到时生成一个 UUID 并保存下来
     */
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String deviceId = sp.getString(KEY_DEVICE_ID, null);
        if (TextUtils.isEmpty(deviceId)) {
            // Removing the hyphens leaves the UUID's 32 hex characters. apply() updates the
            // in-memory preferences at once, so the next call in the same process sees the value
            // even before the disk write finishes.
            deviceId = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_DEVICE_ID, deviceId).apply();
        }
        return deviceId;
    }
}
