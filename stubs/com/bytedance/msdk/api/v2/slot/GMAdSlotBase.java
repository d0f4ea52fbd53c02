// Stand-in for the GroMore ad SDK (com.bytedance.msdk), not served: what every ad slot is.
package com.bytedance.msdk.api.v2.slot;

public abstract class GMAdSlotBase {
}
