// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk), not served: an express ad (only held by the app's beans).
package com.bytedance.sdk.openadsdk;

public interface TTNativeExpressAd {
}
