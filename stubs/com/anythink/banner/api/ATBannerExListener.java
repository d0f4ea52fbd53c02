// Stand-in for the TopOn ad SDK (com.anythink), not served: the banner listener.
package com.anythink.banner.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;

/**
 * Banner callbacks; the stub ATBannerView only ever calls onBannerLoaded and onBannerShow.
 */
public interface ATBannerExListener {
    void onBannerLoaded();

    void onBannerFailed(AdError adError);

    void onBannerClicked(ATAdInfo atAdInfo);

    void onBannerShow(ATAdInfo atAdInfo);

    void onBannerClose(ATAdInfo atAdInfo);

    void onBannerAutoRefreshed(ATAdInfo atAdInfo);

    void onBannerAutoRefreshFail(AdError adError);

    void onDeeplinkCallback(boolean isRefresh, ATAdInfo atAdInfo, boolean isSuccess);

    void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo networkConfirmInfo);
}
