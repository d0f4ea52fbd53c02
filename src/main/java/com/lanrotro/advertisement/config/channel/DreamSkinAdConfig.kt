package com.lanrotro.advertisement.config.channel

import com.lanrotro.advertisement.config.AdConfig

class DreamSkinAdConfig : AdConfig() {
    /**
     * 开屏App
     * */
    override val splash = "887678919"

    /**
     * GroMore配置
     * */
    override val groMoreAppId = "5227457"

    override val groMoreSplash = "887678845"
    override val groMoreRewardVideo = "947725159"
    override val groMoreInfoFlow = "947725161"
    override val groMoreInsert = "947725162"
    override val groMoreSmallBanner = "947725160"

    override val applogAppID = ""

}
