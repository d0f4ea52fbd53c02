/*
 * Runnable that BiddingLoader queues to refill a unit's tracking info from its unit group and
 * report it to the load context's bid listener as a successful bid. It then removes the unit's
 * entry from the loader's shared map.
 */
package com.anythink.core.bidding;

import com.anythink.core.common.entity.TrackingInfo;
import com.anythink.core.common.entity.UnitGroupInfo;
import com.anythink.core.common.util.TrackingUtils;

//Bidding success
final class BidSuccessTask implements Runnable {
    final TrackingInfo adInfo;
    final UnitGroupInfo unit;
    final BiddingLoader outer;

    BidSuccessTask(BiddingLoader biddingLoader, TrackingInfo adInfo, UnitGroupInfo unitGroupInfo) {
        outer = biddingLoader;
        this.adInfo = adInfo;
        unit = unitGroupInfo;
    }

    @Override
    public final void run() {
        if (outer.requestInfo.loadContext.bidListener != null) {
            if (adInfo != null) {

                // The entry was created at bid start with its prices zeroed, so it is refilled
                // from the unit group before the listener sees it.
                TrackingUtils.fillTrackingInfo(adInfo, unit, 0, false);

                outer.requestInfo.loadContext.bidListener.onBidSuccess(adInfo);
            }
            outer.adSourceMap.remove(unit.getUnitId());
        }
    }
}
