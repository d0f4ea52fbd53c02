package com.pritania.advertisement.config.channel

import com.sw.basiclib.advertisement.config.AdConfig

class LuckCatAdConfig : AdConfig() {
    override val groMoreDefaultCsjSplash: String
        get() = "887716109"

    override val groMoreAppId: String
        get() = "YOUR_GROMORE_APP_ID"

    override val groMoreSplash: String
        get() = "887715891"

    override val groMoreRewardVideo: String
        get() = "948068918"

    override val groMoreInfoFlow: String
        get() = "948068917"

    override val groMoreNewInsert: String
        get() = "948068919"

    override val groMoreBanner: String
        get() = "948068920"

    override val applogAppID: String
        get() = ""
}
