package com.lanrotro.advertisement.config.channel

import com.lanrotro.advertisement.config.AdConfig

class IdolStarAdConfig : AdConfig() {
    /**
     * ksAd
     * */
    override val splash = "887671069"

    /**
     * GroMore
     * */
    override val groMoreAppId = "5262007"
    override val groMoreSplash = "887671038"
    override val groMoreRewardVideo = "947637477"
    override val groMoreInfoFlow = "947649771"
    override val groMoreInsert = "947649772"
    override val groMoreSmallBanner = "947649770"

    /**
     * 字节跳动Applog统计配置
     * */
    override val applogAppID = "314581"
}
