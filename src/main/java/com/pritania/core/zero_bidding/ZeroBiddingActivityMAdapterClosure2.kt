/*
 * Singleton function object that returns a new ZeroBiddingProductAdapter on each invoke.
 */
package com.pritania.core.zero_bidding

import com.pritania.core.zero_bidding.adpter.ZeroBiddingProductAdapter

internal object ZeroBiddingActivityMAdapterClosure2 : () -> ZeroBiddingProductAdapter {

    override fun invoke(): ZeroBiddingProductAdapter {
        return ZeroBiddingProductAdapter()
    }

}
