package com.pritania.advertisement.config.channel

import com.sw.basiclib.advertisement.config.AdConfig

class OuHuangSendSkinAdConfig : AdConfig() {
    override val groMoreDefaultCsjSplash: String
        get() = "887733273"

    override val groMoreAppId: String
        get() = "YOUR_GROMORE_APP_ID"

    override val groMoreSplash: String
        get() = "887733266"

    override val groMoreRewardVideo: String
        get() = "948233902"

    override val groMoreInfoFlow: String
        get() = "948233900"

    override val groMoreNewInsert: String
        get() = "948233903"

    override val groMoreBanner: String
        get() = "948233901"

    override val topOnDefaultSplashConfig: String
        get() = "{\"unit_id\":2914495,\"ad_type\":4,\"nw_firm_id\":15,\"adapter_class\":\"com.anythink.network.toutiao.TTATSplashAdapter\",\"content\":\"{\\\"button_type\\\":\\\"0\\\",\\\"orientation\\\":\\\"1\\\",\\\"personalized_template\\\":\\\"0\\\",\\\"dl_type\\\":\\\"0\\\",\\\"slot_id\\\":\\\"888245263\\\",\\\"zoomoutad_sw\\\":\\\"2\\\",\\\"app_id\\\":\\\"YOUR_GROMORE_APP_ID\\\"}\"}"

    override val topOnAppId: String
        get() = "YOUR_TOPON_APP_ID"

    override val topOnAppKey: String
        get() = "YOUR_TOPON_APP_KEY"

    override val topOnSplash: String
        get() = "b643e166125e82"

    override val topOnRewardVideo: String
        get() = "b643e165f28a49"

    override val topOnInfoFlow: String
        get() = "b643e165ebbae4"

    override val topOnInsert: String
        get() = "b643e16605b138"

    override val topOnBanner: String
        get() = "b643e165fe7ce3"

    override val topOnRewardHalfInsert: String
        get() = "b643e16605b138"

    override val topOnRewardFullInsert: String
        get() = "b643e1660bb80d"

    override val applogAppID: String
        get() = ""
}
