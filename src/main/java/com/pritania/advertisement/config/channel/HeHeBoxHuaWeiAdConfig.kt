package com.pritania.advertisement.config.channel

import com.sw.basiclib.advertisement.config.AdConfig

class HeHeBoxHuaWeiAdConfig : AdConfig() {

    override val groMoreDefaultCsjSplash: String
        get() = "887603768"

    override val groMoreAppId: String
        get() = "YOUR_GROMORE_APP_ID"

    override val groMoreSplash: String
        get() = "887603698"

    override val groMoreRewardVideo: String
        get() = "946958379"

    override val groMoreInfoFlow: String
        get() = "946958377"

    override val groMoreNewInsert: String
        get() = "947117505"

    override val groMoreBanner: String
        get() = "946958380"

    override val applogAppID: String
        get() = ""
}
