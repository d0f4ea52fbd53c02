/*
 * Mutable holder for four device identifiers; each is written only through its own setter and
 * stays null until set.
 */
package com.sw.advertisement.topon.entity;

/**
 * 随激励视频请求上报给 TopOn 的用户设备信息（user_custom_data）
 */
public class UserExtra {
    private String oaid;
    private String androidId;
    private String imei;
    private String mac;

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
