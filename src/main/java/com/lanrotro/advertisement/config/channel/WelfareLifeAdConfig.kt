package com.lanrotro.advertisement.config.channel

import com.lanrotro.advertisement.config.AdConfig

class WelfareLifeAdConfig : AdConfig() {

    /**
     * 开屏App
     * */
    override val splash = "887630908"

    /**
     * GroMore  PANGLE
     * */
    override val groMoreAppId = "5238092"

    override val groMoreSplash = "887629469"
    override val groMoreRewardVideo = "947182074"
    override val groMoreInfoFlow = "947182073"
    override val groMoreInsert = "947182072"
    override val groMoreSmallBanner = "947182075"

    /**
     * 字节跳动Applog统计配置
     * */
    override val applogAppID = "300343"
}
