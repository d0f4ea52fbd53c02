package com.lanrotro.advertisement.config.channel

import com.lanrotro.advertisement.config.AdConfig

class OuHuangSendSkinAdConfig : AdConfig() {
    /**
     * 开屏App
     * */
    override val splash = "887733273"

    /**
     * GroMore  PANGLE
     * */
    override val groMoreAppId = "5283181"
    override val groMoreSplash = "887733266"
    override val groMoreRewardVideo = "948233902"
    override val groMoreInfoFlow = "948233900"
    override val groMoreInsert = "948233903"
    override val groMoreSmallBanner = "948233901"

    /**
     * 字节跳动Applog统计配置
     * */
    override val applogAppID = ""
}
