// Stand-in for the GroMore ad SDK (com.bytedance.msdk), not served: ad units to preload with one slot (no preloading here).
package com.bytedance.msdk.api.v2;

import com.bytedance.msdk.api.v2.slot.GMAdSlotBase;

import java.util.List;

public class GMPreloadRequestInfo {
    public GMPreloadRequestInfo(GMAdSlotBase adSlot, List<String> primeRitList) {
    }
}
