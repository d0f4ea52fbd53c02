package com.sw.basiclib.advertisement.cache

import android.text.TextUtils
import com.google.gson.Gson
import com.sw.basiclib.entity.OpenAdBean
import com.sw.basiclib.utils.MmkvHelper

/**
 * 开屏广告服务端配置缓存
 */
object SpInitConfig {

    private val mGson = Gson()
    private const val INIT_CONFIG = "init_config"
    private var opTopOnByPosId = false


    /**
     * 存储服务端的广告配置
     */
    @JvmStatic
    fun saveInitConfig(openAdBean: OpenAdBean) {
        val config = mGson.toJson(openAdBean)
        MmkvHelper.getMmkv().encode(INIT_CONFIG, config)
    }

    /**
     * 拿服务端的配置
     */
    @JvmStatic
    fun getInitConfig(): OpenAdBean {
        val init_config = MmkvHelper.getMmkv().decodeString(INIT_CONFIG, "")
        return if (!TextUtils.isEmpty(init_config)) {
            mGson.fromJson(init_config, OpenAdBean::class.java) as OpenAdBean
        } else {
            OpenAdBean()
        }
    }

    /**
     * 是否开启sdk,需判断 getInitConfig() 是否为null
     */
    @JvmStatic
    fun openTopOn(): Boolean {
        try {
            if (getInitConfig() != null) {
                return getInitConfig()!!.isOpenTopOn
            }
        } catch (e: Exception) {
        }
        return opTopOnByPosId
    }

    /**
     * 根据本地的 gmAppId 和 topOnAppId 决定是否开启topOn
     * gmAppId 为 1 或 "" 且 topOnAppId 不为空时开启topOn
     * gmAppId 有效且 topOnAppId 为空时关闭topOn
     */
    @JvmStatic
    fun initOpenTopOnByPosId(gmAppId: String, topOnAppId: String) {
        if (TextUtils.isEmpty(gmAppId) || TextUtils.equals("1", gmAppId)) {
            if (!TextUtils.isEmpty(topOnAppId)) {
                opTopOnByPosId = true
            }
        } else {
            if (TextUtils.isEmpty(topOnAppId)) {
                opTopOnByPosId = false
            }
        }
    }

    @JvmStatic
    fun openDiyAutoReward(): Boolean {
        try {
            if (getInitConfig() != null) {
                if (getInitConfig()!!.adList != null && getInitConfig()!!.adList.isNotEmpty()) {
                    return true
                }
            }
        } catch (e: Exception) {
        }
        return false
    }


    @JvmStatic
    fun closeTopOn(){
        if (getInitConfig() != null) {
            val openAdBean = getInitConfig()!!.setOpenTopOn(false)
            saveInitConfig(openAdBean)
        }
    }

}
