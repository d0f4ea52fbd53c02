// Stand-in for the TopOn ad SDK (com.anythink), not served: the device data names an app may keep from the SDK.
package com.anythink.core.api;

public class DeviceDataInfo {
    public static final String MAC = "mac";
    public static final String IMEI = "imei";
    public static final String ANDROID_ID = "android_id";
    public static final String OAID = "oaid";
}
