// Stand-in for the GroMore ad SDK (com.bytedance.msdk), not served: a network's fallback request (app id, ad unit).
package com.bytedance.msdk.api.v2;

public class GMNetworkRequestInfo {
    public GMNetworkRequestInfo(String appId, String adUnitId) {
    }
}
