package com.sw.advertisement.topon;

import android.content.Context;

import com.anythink.core.api.ATSDK;
import com.anythink.core.api.DeviceDataInfo;

/**
 * TopOn 隐私设置：同 GroMore 的 GMPrivacyConfig，不让 SDK 自己读取设备标识，
 * 设备信息由应用通过 user_custom_data 传入（UserDataUtil）
 */
public class TopOnPrivacyHelper {

    public static void initPrivacy(Context context) {
        ATSDK.deniedUploadDeviceInfo(DeviceDataInfo.MAC, DeviceDataInfo.IMEI, DeviceDataInfo.ANDROID_ID, DeviceDataInfo.OAID);
    }
}
