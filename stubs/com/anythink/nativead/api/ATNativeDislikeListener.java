// Stand-in for the TopOn ad SDK (com.anythink), not served: the native ad's close button.
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

public abstract class ATNativeDislikeListener {
    public abstract void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo atAdInfo);
}
