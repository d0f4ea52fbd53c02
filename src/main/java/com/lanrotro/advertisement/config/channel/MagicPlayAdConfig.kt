package com.lanrotro.advertisement.config.channel

import com.lanrotro.advertisement.config.AdConfig

class MagicPlayAdConfig : AdConfig() {
    /**
     * 开屏App
     * */
    override val splash = "887684386"

    /**
     * GroMore配置
     * */
    override val groMoreAppId = "5256531"
    override val groMoreSplash = "887684337"
    override val groMoreRewardVideo = "947780587"
    override val groMoreInfoFlow = "947780589"
    override val groMoreInsert = "947780590"
    override val groMoreSmallBanner = "947780588"

    override val applogAppID = ""
}
