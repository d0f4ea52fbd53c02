package com.pritania.advertisement.config.channel

import com.sw.basiclib.advertisement.config.AdConfig

class SkinChangeKingAdConfig : AdConfig() {

    override val groMoreDefaultCsjSplash: String
        get() = "887681104"

    override val groMoreAppId: String
        get() = "YOUR_GROMORE_APP_ID"

    override val groMoreSplash: String
        get() = "887681101"

    override val groMoreRewardVideo: String
        get() = "947749901"

    override val groMoreInfoFlow: String
        get() = "947749900"

    override val groMoreNewInsert: String
        get() = "947749902"

    override val groMoreBanner: String
        get() = "947749903"

    override val applogAppID: String
        get() = ""
}
