package com.lanrotro.advertisement.config

import com.lanrotro.advertisement.config.channel.DreamSkinAdConfig
import com.lanrotro.advertisement.config.channel.HeHeBoxHuaWeiAdConfig
import com.lanrotro.advertisement.config.channel.IdolStarAdConfig
import com.lanrotro.advertisement.config.channel.LuckCatAdConfig
import com.lanrotro.advertisement.config.channel.MagicPlayAdConfig
import com.lanrotro.advertisement.config.channel.NationalParadiseAdConfig
import com.lanrotro.advertisement.config.channel.OuHuangSendSkinAdConfig
import com.lanrotro.advertisement.config.channel.SkinChangeKingAdConfig
import com.lanrotro.advertisement.config.channel.SkinTalentAdConfig
import com.lanrotro.advertisement.config.channel.WelfareLifeAdConfig
import com.pritania.config.APP

/**
 * 标题：广告配置
 */
object AdConfigManager {
    @JvmField
    var app: APP = APP.WelfareLife

    @JvmStatic
    fun getInstance(): AdConfig {
        return when (app) {
            APP.HeHeBoxHuaWei -> HeHeBoxHuaWeiAdConfig()
            APP.WelfareLife -> WelfareLifeAdConfig()
            APP.IdolStar -> IdolStarAdConfig()
            APP.DreamSkin -> DreamSkinAdConfig()
            APP.OuHuangSendSkin -> OuHuangSendSkinAdConfig()
            APP.MagicPlay -> MagicPlayAdConfig()
            APP.LuckCat -> LuckCatAdConfig()
            APP.SkinChangeKing -> SkinChangeKingAdConfig()
            APP.NationalParadise -> NationalParadiseAdConfig()
            APP.SkinTalent -> SkinTalentAdConfig()
            else -> WelfareLifeAdConfig()
        }
    }
}
