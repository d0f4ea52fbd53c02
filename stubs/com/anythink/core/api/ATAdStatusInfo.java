// Stand-in for the TopOn ad SDK (com.anythink), not served: whether a placement has an ad ready, and its best ad.
package com.anythink.core.api;

public class ATAdStatusInfo {
    private final boolean isReady;
    /** Read from the app's Kotlin as {@code aTTopAdInfo}. */
    public final ATAdInfo aTTopAdInfo;

    public ATAdStatusInfo(boolean isReady, ATAdInfo topAdInfo) {
        this.isReady = isReady;
        this.aTTopAdInfo = topAdInfo;
    }

    public boolean isReady() {
        return isReady;
    }

    public ATAdInfo getATTopAdInfo() {
        return aTTopAdInfo;
    }
}
