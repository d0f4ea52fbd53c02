/*
 * Runnable that BiddingLoader queues to tell the load context's bid listener that a unit group's
 * bid failed, with error code 4007 and the unit's error message. It then removes the unit's
 * tracking entry from the loader's shared map.
 */
package com.anythink.core.bidding;

import com.anythink.core.api.ErrorCode;
import com.anythink.core.common.entity.TrackingInfo;
import com.anythink.core.common.entity.UnitGroupInfo;

//Failure Task
final class BidFailureTask implements Runnable {
    final UnitGroupInfo unit;
    final TrackingInfo adInfo;
    final BiddingLoader outer;

    BidFailureTask(BiddingLoader biddingLoader, TrackingInfo adInfo, UnitGroupInfo unitGroupInfo) {
        outer = biddingLoader;
        this.adInfo = adInfo;
        unit = unitGroupInfo;
    }

    @Override
    public final void run() {
        if (outer.requestInfo.loadContext.bidListener != null) {
            if (adInfo != null) {
                outer.requestInfo.loadContext.bidListener.onBidFail(adInfo, ErrorCode.getErrorCode("4007", "", unit.getErrorMessage()));
            }
            // The entry is removed only while a bid listener is set, and this happens even when
            // adInfo is null.
            outer.adSourceMap.remove(unit.getUnitId());
        }
    }
}
