package com.sw.basiclib.advertisement.base

/**
 * 投放渠道
 */
enum class AppChannel {
    APP_STORE, //应用商店
    KS,        //快手
    BYTEDANCE  //巨量（穿山甲）
}
