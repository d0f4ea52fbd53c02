// Stand-in for the GroMore ad SDK (com.bytedance.msdk), not served: called once the SDK config has loaded.
package com.bytedance.msdk.api.v2;

public interface GMSettingConfigCallback {
    void configLoad();
}
