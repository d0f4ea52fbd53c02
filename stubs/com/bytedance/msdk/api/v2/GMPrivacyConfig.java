// Stand-in for the GroMore ad SDK (com.bytedance.msdk), not served: what device data the SDK may read.
package com.bytedance.msdk.api.v2;

public abstract class GMPrivacyConfig {
    public boolean isCanUsePhoneState() {
        return true;
    }

    public String getDevImei() {
        return null;
    }

    public boolean isCanUseWifiState() {
        return true;
    }

    public boolean isCanUseMacAddress() {
        return true;
    }

    public String getMacAddress() {
        return null;
    }

    public boolean isCanUseOaid() {
        return true;
    }

    public String getDevOaid() {
        return null;
    }

    public boolean isCanUseAndroidId() {
        return true;
    }

    public String getAndroidId() {
        return null;
    }
}
