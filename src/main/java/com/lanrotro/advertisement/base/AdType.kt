package com.lanrotro.advertisement.base

/**
 * 广告加载类型
 */
enum class AdType {
    AD_BYTEDANCE,  //穿山甲
    AD_TENCENT,    //腾讯
    AD_KS          //快手
}
