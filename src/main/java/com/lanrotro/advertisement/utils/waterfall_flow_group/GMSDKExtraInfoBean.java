/*
 * Holds parsed reward-video extra info, exposed only through a getter.
 */
package com.lanrotro.advertisement.utils.waterfall_flow_group;

public class GMSDKExtraInfoBean {
    private GMSDKRewardExtraInfoBean rewardVideo;

    public GMSDKRewardExtraInfoBean getRewardVideo() {
        return rewardVideo;
    }
}
