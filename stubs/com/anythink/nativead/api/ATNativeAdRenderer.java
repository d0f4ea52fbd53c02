// Stand-in for the TopOn ad SDK (com.anythink), not served: a custom native renderer (the app passes none).
package com.anythink.nativead.api;

public interface ATNativeAdRenderer {
}
