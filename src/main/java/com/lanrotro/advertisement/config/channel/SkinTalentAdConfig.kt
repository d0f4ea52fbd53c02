package com.lanrotro.advertisement.config.channel

import com.lanrotro.advertisement.config.AdConfig

class SkinTalentAdConfig : AdConfig() {
    /**
     * 开屏App
     * */
    override val splash = "887794928"

    /**
     * GroMore配置
     * */
    override val groMoreAppId = "5302037"
    override val groMoreSplash = "102076573"
    override val groMoreRewardVideo = "102076574"
    override val groMoreInfoFlow = "102077061"
    override val groMoreNewInsert = "102076676"
    override val groMoreSmallBanner = "102076572"

    /**
     * 字节跳动Applog统计配置
     * */
    override val applogAppID = ""
}
