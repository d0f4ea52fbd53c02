package com.lanrotro.advertisement.config.channel

import com.lanrotro.advertisement.config.AdConfig

class SkinChangeKingAdConfig : AdConfig() {
    /**
     * 开屏App
     * */
    override val splash = "887681104"

    /**
     * GroMore配置
     * */
    override val groMoreAppId = "5258600"
    override val groMoreSplash = "887681101"
    override val groMoreRewardVideo = "947749901"
    override val groMoreInfoFlow = "947749900"
    override val groMoreInsert = "947749902"
    override val groMoreSmallBanner = "947749903"

    override val applogAppID = ""
}
