package com.pritania.advertisement.config.channel

import com.sw.basiclib.advertisement.config.AdConfig

class WelfareLifeAdConfig : AdConfig() {
    override val groMoreDefaultCsjSplash: String
        get() = "887630908"

    override val groMoreAppId: String
        get() = "YOUR_GROMORE_APP_ID"

    override val groMoreSplash: String
        get() = "887629469"

    override val groMoreRewardVideo: String
        get() = "947182074"

    override val groMoreInfoFlow: String
        get() = "947182073"

    override val groMoreNewInsert: String
        get() = "947182072"

    override val groMoreBanner: String
        get() = "947182075"

    override val applogAppID: String
        get() = "YOUR_APPLOG_APP_ID"
}
