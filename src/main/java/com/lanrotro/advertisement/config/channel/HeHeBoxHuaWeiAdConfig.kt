package com.lanrotro.advertisement.config.channel

import com.lanrotro.advertisement.config.AdConfig

class HeHeBoxHuaWeiAdConfig : AdConfig() {
    /**
     * 开屏App
     * */
    override val splash = "887603768"

    /**
     * GroMore配置
     * */
    override val groMoreAppId = "5056817"
    override val groMoreSplash = "887603698"
    override val groMoreRewardVideo = "946958379"
    override val groMoreInfoFlow = "946958377"
    override val groMoreNewInsert = "947117505"
    override val groMoreSmallBanner = "946958380"

    override val applogAppID = ""
}
