package com.pritania.advertisement.config.channel

import com.sw.basiclib.advertisement.config.AdConfig

class MagicPlayAdConfig : AdConfig() {
    override val groMoreDefaultCsjSplash: String
        get() = "887684386"

    override val groMoreAppId: String
        get() = "YOUR_GROMORE_APP_ID"

    override val groMoreSplash: String
        get() = "887684337"

    override val groMoreRewardVideo: String
        get() = "947780587"

    override val groMoreInfoFlow: String
        get() = "947780589"

    override val groMoreNewInsert: String
        get() = "947780590"

    override val groMoreBanner: String
        get() = "947780588"

    override val applogAppID: String
        get() = ""
}
