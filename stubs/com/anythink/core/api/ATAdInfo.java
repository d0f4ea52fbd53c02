// Stand-in for the TopOn ad SDK (com.anythink), not served: the shown ad's info, with its eCPM.
package com.anythink.core.api;

public class ATAdInfo {
    private final String topOnPlacementId;
    private final double ecpm;

    public ATAdInfo(String topOnPlacementId, double ecpm) {
        this.topOnPlacementId = topOnPlacementId;
        this.ecpm = ecpm;
    }

    public double getEcpm() {
        return ecpm;
    }

    public String getTopOnPlacementId() {
        return topOnPlacementId;
    }

    public int getNetworkFirmId() {
        return 0;
    }

    public int getSegmentId() {
        return 0;
    }

    public int isHeaderBiddingAdsource() {
        return 0;
    }

    @Override
    public String toString() {
        return "{\"topon_placement\":\"" + topOnPlacementId + "\",\"ecpm\":" + ecpm + ",\"network_firm_id\":0,\"segment_id\":0}";
    }
}
