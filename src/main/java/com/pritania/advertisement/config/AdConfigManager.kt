package com.pritania.advertisement.config

import com.pritania.advertisement.config.channel.DreamSkinAdConfig
import com.pritania.advertisement.config.channel.HeHeBoxHuaWeiAdConfig
import com.pritania.advertisement.config.channel.IdolStarAdConfig
import com.pritania.advertisement.config.channel.LuckCatAdConfig
import com.pritania.advertisement.config.channel.MagicPlayAdConfig
import com.pritania.advertisement.config.channel.NationalParadiseAdConfig
import com.pritania.advertisement.config.channel.OuHuangSendSkinAdConfig
import com.pritania.advertisement.config.channel.SkinChangeKingAdConfig
import com.pritania.advertisement.config.channel.SkinTalentAdConfig
import com.pritania.advertisement.config.channel.WelfareLifeAdConfig
import com.pritania.config.APP
import com.sw.basiclib.advertisement.config.AdConfig

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

object AdConfigManager {

    @JvmField
    var app: APP = APP.WelfareLife

    @JvmStatic
    fun getInstance(): AdConfig {
        val config: AdConfig
        when (app) {
            APP.HeHeBoxHuaWei ->
                config = HeHeBoxHuaWeiAdConfig()
            APP.WelfareLife ->
                config = WelfareLifeAdConfig()
            APP.IdolStar ->
                config = IdolStarAdConfig()
            APP.DreamSkin ->
                config = DreamSkinAdConfig()
            APP.OuHuangSendSkin ->
                config = OuHuangSendSkinAdConfig()
            APP.MagicPlay ->
                config = MagicPlayAdConfig()
            APP.LuckCat ->
                config = LuckCatAdConfig()
            APP.SkinChangeKing ->
                config = SkinChangeKingAdConfig()
            APP.NationalParadise ->
                config = NationalParadiseAdConfig()
            APP.SkinTalent ->
                config = SkinTalentAdConfig()
            else ->
                config = WelfareLifeAdConfig()
        }
        return config
    }
}
