package com.pritania.advertisement.config.channel

import com.sw.basiclib.advertisement.config.AdConfig

class DreamSkinAdConfig : AdConfig() {
    override val groMoreDefaultCsjSplash: String
        get() = "887678919"

    override val groMoreAppId: String
        get() = "YOUR_GROMORE_APP_ID"

    override val groMoreSplash: String
        get() = "887678845"

    override val groMoreRewardVideo: String
        get() = "947725159"

    override val groMoreInfoFlow: String
        get() = "947725161"

    override val groMoreNewInsert: String
        get() = "947725162"

    override val groMoreBanner: String
        get() = "947725160"

    override val applogAppID: String
        get() = ""
}
