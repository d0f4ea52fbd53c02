package com.pritania.advertisement.config.channel

import com.sw.basiclib.advertisement.config.AdConfig

class IdolStarAdConfig : AdConfig() {

    override val groMoreDefaultCsjSplash: String
        get() = "887671069"

    override val groMoreAppId: String
        get() = "YOUR_GROMORE_APP_ID"

    override val groMoreSplash: String
        get() = "887671038"

    override val groMoreRewardVideo: String
        get() = "947637477"

    override val groMoreInfoFlow: String
        get() = "947649771"

    override val groMoreNewInsert: String
        get() = "947649772"

    override val groMoreBanner: String
        get() = "947649770"

    override val applogAppID: String
        get() = "YOUR_APPLOG_APP_ID"
}
