// Stand-in for the TopOn ad SDK (com.anythink), not served: answers ATSDK.testModeDeviceInfo.
package com.anythink.core.api;

public interface DeviceInfoCallback {
    void deviceInfo(String deviceInfo);
}
