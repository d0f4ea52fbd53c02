package com.lanrotro.advertisement.config.channel

import com.lanrotro.advertisement.config.AdConfig

class LuckCatAdConfig : AdConfig() {
    /**
     * 开屏App
     * */
    override val splash = "887716109"

    /**
     * GroMore配置
     * */
    override val groMoreAppId = "5277614"
    override val groMoreSplash = "887715891"
    override val groMoreRewardVideo = "948068918"
    override val groMoreInfoFlow = "948068917"
    override val groMoreInsert = "948068919"
    override val groMoreSmallBanner = "948068920"

    override val applogAppID = ""
}
