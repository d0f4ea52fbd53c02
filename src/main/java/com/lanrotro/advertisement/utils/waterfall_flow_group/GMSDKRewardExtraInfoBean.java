/*
 * Holds a reward-video label name with the lowest and highest number of videos to watch; the
 * fields have no setters.
 */
package com.lanrotro.advertisement.utils.waterfall_flow_group;

public class GMSDKRewardExtraInfoBean {
    private String label_name;//标签名
    private int lower_bound;// 最低看的视频条数
    private int upper_bound;// 最多看的视频条数

    public String getLabel_name() {
        return label_name;
    }

    public int getLower_bound() {
        return lower_bound;
    }

    public int getUpper_bound() {
        return upper_bound;
    }
}
