package com.lanrotro.advertisement.config.channel

import com.lanrotro.advertisement.config.AdConfig

class NationalParadiseAdConfig : AdConfig() {
    /**
     * 开屏App
     * */
    override val splash = "887809667"

    /**
     * GroMore配置
     * */
    override val groMoreAppId = "5306317"
    override val groMoreSplash = "102086038"
    override val groMoreRewardVideo = "102086039"
    override val groMoreInfoFlow = "102073492"
    override val groMoreNewInsert = "102086040"
    override val groMoreSmallBanner = "102073491"

    /**
     * 字节跳动Applog统计配置
     * */
    override val applogAppID = ""
}
