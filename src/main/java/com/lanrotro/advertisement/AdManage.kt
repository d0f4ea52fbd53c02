package com.lanrotro.advertisement

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup

import com.sw.basiclib.advertisement.callback.BaseAdCallBack
import com.sw.basiclib.advertisement.callback.InfoFlowAdCallBack
import com.sw.basiclib.advertisement.callback.RewardVideoAdCallBack
import com.sw.basiclib.advertisement.callback.SplashAdCallBack
import com.lanrotro.advertisement.config.AdConfig
import com.lanrotro.advertisement.config.AdConfigManager
import com.lanrotro.advertisement.gromore.GroMorePlug

import kotlin.jvm.JvmStatic

class AdManage {
    companion object {

        @JvmStatic
        fun getInstance(): AdManage {
            if (instance == null) {
                synchronized(AdManage::class.java) {
                    if (instance == null) {
                        instance = AdManage()
                    }
                }
            }
            return instance!!
        }

        @JvmField
        var BANNER_BIG_HEIGHT = 200
        @JvmField
        var BANNER_SMALL_HEIGHT = 80
        private var instance: AdManage? = null
    }

    /**
     * 初始化SDK
     */
    fun init(context: Context) {
        if (AdConfig.OPEN_AD.not()) return
        GroMorePlug.instance?.init(context)
    }

    fun showSplashAd(context: Activity, container: ViewGroup, callBack: SplashAdCallBack) {
        if (AdConfig.OPEN_AD.not()) {
            callBack.onAdDismissed()
            return
        }
        GroMorePlug.instance?.showSplashAd(context, container, callBack)
    }

    /**
     * Banner 广告
     * activity 参数传入
     */
    fun showBannerAd(context: Activity, adPosId: String, container: ViewGroup, height: Int, callBack: BaseAdCallBack? = null) {
        if (AdConfig.OPEN_AD.not()) return
        GroMorePlug.instance?.showBannerAd(context, adPosId, container, height, callBack)
    }

    /**
     * 激励视频广告
     */
    fun showRewardVideoAd(context: Activity, callBack: RewardVideoAdCallBack) {
        if (AdConfig.OPEN_AD) {
            if (context.isDestroyed || context.isFinishing) return
            GroMorePlug.instance?.showRewardVideoAd(context, AdConfigManager.getInstance().groMoreRewardVideo, callBack)


        }
    }

    /**
     * 信息流广告
     */
    fun showInfoFlowAd(context: Context, callBack: InfoFlowAdCallBack?, width: Int, height: Int) {
        if (AdConfig.OPEN_AD.not()) return
        GroMorePlug.instance?.loadInfoFlowAd(context, AdConfigManager.getInstance().groMoreInfoFlow, callBack, width, height)
    }

    /**
     * 插屏广告 要传入 activity
     */
    fun showInsertAd(context: Activity, callBack: RewardVideoAdCallBack?) {
        if (AdConfig.OPEN_AD.not()) return
        if (TextUtils.isEmpty(AdConfigManager.getInstance().groMoreNewInsert).not()) {
            GroMorePlug.instance?.showInsertFullAd(context, AdConfigManager.getInstance().groMoreNewInsert, callBack)
        } else {
            GroMorePlug.instance?.showInsertAd(context, AdConfigManager.getInstance().groMoreInsert, callBack)
        }
    }

    /**
     * 释放信息流广告
     */
    fun releaseInfoFlowAd() {
        if (AdConfig.OPEN_AD.not()) return
        GroMorePlug.instance?.releaseInfoFlowAd()
    }

    fun release() {
        if (AdConfig.OPEN_AD.not()) return
        GroMorePlug.instance?.release()
    }

    /**
     * 插屏广告 要传入 activity
     */
    fun showNewInsertAd(context: Activity, callBack: RewardVideoAdCallBack?) {
        if (AdConfig.OPEN_AD.not()) return
        GroMorePlug.instance?.showInsertFullAd(context, AdConfigManager.getInstance().groMoreNewInsert, callBack)
    }
}
