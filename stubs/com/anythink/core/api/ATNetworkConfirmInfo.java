// Stand-in for the TopOn ad SDK (com.anythink), not served: a download confirmation (never asked here).
package com.anythink.core.api;

public abstract class ATNetworkConfirmInfo {
}
