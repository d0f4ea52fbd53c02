package com.sw.basiclib.advertisement.cache

import com.sw.basiclib.utils.MmkvHelper
import com.sw.basiclib.utils.SPUtils

/**
 * 广告本地展示次数存储
 *
 */
object SpAdShowTimes {
    private var AD_REWARD_VIDEO_SHOW_TIMES = "AD_SHOW_TIMES_"
    private var LAST_REWARD_CPM = "LAST_REWARD_CPM_"


    /**
     * 新增一次激励视频广告播放数量
     */
    @JvmStatic
    fun addRewardVideoShowTime() {
        SPUtils.put(AD_REWARD_VIDEO_SHOW_TIMES, getRewardVideoShowTime() + 1)
    }

    /**
     * 获取激励视频次数
     */
    @JvmStatic
    fun getRewardVideoShowTime(): Int {
        return SPUtils.get(AD_REWARD_VIDEO_SHOW_TIMES, 0) as Int
    }


    /**
     * 记录上一次激励视频的cpm
     */
    @JvmStatic
    fun setLastRewardCpm(cpm: Double) {
        MmkvHelper.getMmkv().encode(LAST_REWARD_CPM, cpm)
    }

    /**
     * 上一次激励视频的cpm
     */
    @JvmStatic
    fun getLastRewardCpm(): Double {
        return MmkvHelper.getMmkv().decodeDouble(LAST_REWARD_CPM)
    }

}
