package com.pritania.util

import android.content.Context
import android.provider.Settings
import android.text.TextUtils

import com.lanrotro.umeng.OaidHelper
import com.pritania.config.ConfigManager
import com.pritania.plugs.login.ThreePlatformUserInfoEntity
import com.sw.basiclib.enums.LoginPlatform
import com.sw.basiclib.utils.ChannelHelper
import com.sw.basiclib.utils.MD5
import com.sw.basiclib.utils.UuidHelper

import java.util.HashMap

object LoginUtil {
    /**
     * 获取登录参数
     * @param entity ThreePlatformUserInfoEntity
     * @return HashMap<String, String>
     */
    fun getLoginParameter(
        entity: ThreePlatformUserInfoEntity,
        context: Context
    ): HashMap<String, String> {
        val parameter: HashMap<String, String> = HashMap()
        //用户id
        parameter["wxId"] = entity.id
        //用户名称
        parameter["name"] = entity.name
        //用户头像地址
        parameter["imgUrl"] = entity.iconUrl
        //1 微信 2 QQ 3 游客
        when (entity.loginPlatform) {
            LoginPlatform.Wechat -> parameter["type"] = "1"
            LoginPlatform.QQ -> parameter["type"] = "2"
            LoginPlatform.Tourist -> parameter["type"] = "3"
            else -> {}
        }
        //当前应用id
        parameter["appId"] = ConfigManager.getInstance().getAD_ID()
        //渠道号
        parameter["channel"] = ChannelHelper.getChannel(context)
        if (!TextUtils.isEmpty(ChannelHelper.getSubChannel(context)))
            parameter["childChannel"] = ChannelHelper.getSubChannel(context)
        try {
            val imei: String = UuidHelper.getIMIEStatus(context)
            if (!TextUtils.isEmpty(imei)) {
                parameter["imei"] = MD5.getMd5(imei)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val oaid = OaidHelper.getOaid(context)
            if (!TextUtils.isEmpty(oaid)) {
                parameter["oaid"] = oaid
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        try {
            val androidId = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            if (!TextUtils.isEmpty(androidId)) {
                parameter["androidId"] = androidId
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return parameter
    }

}
