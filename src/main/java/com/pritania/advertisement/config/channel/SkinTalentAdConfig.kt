package com.pritania.advertisement.config.channel

import com.sw.basiclib.advertisement.config.AdConfig

class SkinTalentAdConfig : AdConfig() {

    override val groMoreDefaultCsjSplash: String
        get() = "887794928"

    override val groMoreAppId: String
        get() = "YOUR_GROMORE_APP_ID"

    override val groMoreSplash: String
        get() = "102076573"

    override val groMoreRewardVideo: String
        get() = "102076574"

    override val groMoreInfoFlow: String
        get() = "102077061"

    override val groMoreNewInsert: String
        get() = "102076676"

    override val groMoreBanner: String
        get() = "102076572"

    override val topOnDefaultSplashConfig: String
        get() = "{\"unit_id\":2708343,\"ad_type\":4,\"nw_firm_id\":15,\"adapter_class\":\"com.anythink.network.toutiao.TTATSplashAdapter\",\"content\":\"{\\\"slot_id\\\":\\\"888155215\\\",\\\"zoomoutad_sw\\\":\\\"2\\\",\\\"button_type\\\":\\\"0\\\",\\\"orientation\\\":\\\"1\\\",\\\"personalized_template\\\":\\\"0\\\",\\\"dl_type\\\":\\\"0\\\",\\\"app_id\\\":\\\"YOUR_GROMORE_APP_ID\\\"}\"}"

    override val topOnAppId: String
        get() = "YOUR_TOPON_APP_ID"

    override val topOnAppKey: String
        get() = "YOUR_TOPON_APP_KEY"

    override val topOnSplash: String
        get() = "b6400201b56728"

    override val topOnRewardVideo: String
        get() = "b6400201bb16dc"

    override val topOnInfoFlow: String
        get() = "b64002019d4287"

    override val topOnInsert: String
        get() = "b6400201aee921"

    override val topOnBanner: String
        get() = "b6400201a39e61"

    override val topOnRewardHalfInsert: String
        get() = "b6400201aee921"

    override val topOnRewardFullInsert: String
        get() = "b6400201a94c4a"

    override val applogAppID: String
        get() = "YOUR_APPLOG_APP_ID"
}
