package com.pritania.advertisement.config.channel

import com.sw.basiclib.advertisement.config.AdConfig

class NationalParadiseAdConfig : AdConfig() {
    override val groMoreDefaultCsjSplash: String
        get() = "887809667"

    override val groMoreAppId: String
        get() = "YOUR_GROMORE_APP_ID"

    override val groMoreSplash: String
        get() = "102086038"

    override val groMoreRewardVideo: String
        get() = "102086039"

    override val groMoreInfoFlow: String
        get() = "102073492"

    override val groMoreNewInsert: String
        get() = "102086040"

    override val groMoreBanner: String
        get() = "102073491"

    override val applogAppID: String
        get() = ""
}
