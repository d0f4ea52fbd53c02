package com.sw.basiclib.advertisement.base

/**
 * 广告类型（ecpm 上报时区分）
 */
enum class AdType {
    INSERT,       //插屏
    FULL_INSERT,  //全屏插屏
    REWARD_VIDEO, //激励视频
    BANNER,
    INFO_FLOW,    //信息流
    SPLASH        //开屏
}
