package com.pritania.core.zero_bidding

import com.pritania.core.zero_bidding.adpter.ZeroBiddingProductAdapter

/**
 * Singleton factory that returns a fresh ZeroBiddingProductAdapter on every invocation.
 */
internal object ProductAdapterInitializer : () -> ZeroBiddingProductAdapter {

    override fun invoke(): ZeroBiddingProductAdapter {
        return ZeroBiddingProductAdapter()
    }

}
