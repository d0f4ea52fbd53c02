package com.pritania.advertisement

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup

import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.lanrotro.advertisement.gromore.GroMorePlug
import com.pritania.advertisement.config.AdConfigManager
import com.sw.advertisement.topon.TopOnPlug
import com.sw.basiclib.advertisement.cache.SpInitConfig
import com.sw.basiclib.advertisement.callback.BaseAdCallBack
import com.sw.basiclib.advertisement.callback.InfoFlowAdCallBack
import com.sw.basiclib.advertisement.callback.RewardVideoAdCallBack
import com.sw.basiclib.advertisement.callback.SplashAdCallBack
import com.sw.basiclib.advertisement.config.AdConfig
import com.sw.basiclib.utils.AppStoreHelper
import com.sw.basiclib.utils.EmulatorUtil

import kotlin.jvm.JvmStatic

class AdManage {

    companion object {

        @JvmField
        var BANNER_BIG_HEIGHT = 200
        @JvmField
        var BANNER_SMALL_HEIGHT = 80

        @get:JvmName("instanceOrNull")
        private var instance: AdManage? = null
            get() {
                if (field == null) {
                    synchronized(AdManage::class.java) {
                        if (field == null) {
                            field = AdManage()
                        }
                    }
                }
                return field
            }

        @JvmStatic
        fun getInstance(): AdManage {
            return this.instance!!
        }

    }

    fun init(context: Context) {
        if (!AdConfig.OPEN_AD || EmulatorUtil.isEmulator(context)) {
            return
        }
        GroMorePlug.getInstance()?.init(context, AdConfigManager.getInstance().groMoreAppId)
        TopOnPlug.instance?.init(
            context,
            AdConfigManager.getInstance().topOnAppId,
            AdConfigManager.getInstance().topOnAppKey
        )
    }

    fun showSplashAd(context: Activity, container: ViewGroup, callBack: SplashAdCallBack) {
        if (!AdConfig.OPEN_AD || EmulatorUtil.isEmulator(context)) {
            callBack.onAdDismissed()
            return
        }

        if (SpInitConfig.openTopOn()) {
            TopOnPlug.instance?.showSplashAd(
                context,
                AdConfigManager.getInstance().topOnSplash,
                AdConfigManager.getInstance().topOnAppId,
                AdConfigManager.getInstance().topOnDefaultSplashConfig,
                container,
                callBack
            )
        } else {
            GroMorePlug.getInstance()?.showSplashAd(
                context,
                AdConfigManager.getInstance().groMoreSplash,
                AdConfigManager.getInstance().groMoreAppId,
                AdConfigManager.getInstance().groMoreDefaultCsjSplash,
                container,
                callBack
            )
        }
    }

    fun showBannerAd(context: Activity, container: ViewGroup, height: Int, callBack: BaseAdCallBack? = null) {
        if (!AdConfig.OPEN_AD) {
            return
        }

        if (SpInitConfig.openTopOn()) {
            TopOnPlug.instance?.showBannerAd(
                context,
                AdConfigManager.getInstance().topOnBanner,
                container,
                height * 2,
                callBack
            )
        } else {
            GroMorePlug.getInstance()?.showBannerAd(
                context,
                AdConfigManager.getInstance().groMoreBanner,
                container,
                height,
                callBack
            )
        }
    }

    fun showRewardVideoAd(context: Activity, callBack: RewardVideoAdCallBack) {
        if (!AdConfig.OPEN_AD) {
            return
        }

        if (context.isDestroyed || context.isFinishing) {
            return
        }

        if (SpInitConfig.openTopOn()) {
            showAutoDiyRewardVideoAd(context, callBack)
        } else {
            GroMorePlug.getInstance()?.showRewardVideoAd(
                context,
                AdConfigManager.getInstance().groMoreRewardVideo,
                AdConfigManager.getInstance().groMoreNewInsert,
                "",
                callBack
            )
        }
    }

    fun showAutoDiyRewardVideoAd(context: Activity, callBack: RewardVideoAdCallBack) {
        var topOnRewardVideo = AdConfigManager.getInstance().topOnRewardVideo
        var rewardVideoEcpm = ATRewardVideoAutoAd.checkAdStatus(topOnRewardVideo).aTTopAdInfo
        if (SpInitConfig.openDiyAutoReward()) {
            for (bean in SpInitConfig.getInitConfig().adList) {
                val aTAdStatusInfo = ATRewardVideoAd(context, bean.getPosId()).checkAdStatus()
                val aTTopAdInfo = aTAdStatusInfo?.aTTopAdInfo
                if (aTTopAdInfo != null) {
                    if (rewardVideoEcpm == null || aTTopAdInfo.ecpm > rewardVideoEcpm.ecpm) {
                        rewardVideoEcpm = aTTopAdInfo
                        topOnRewardVideo = bean.getPosId()
                    }
                }
            }
            if (!TextUtils.equals(topOnRewardVideo, AdConfigManager.getInstance().topOnRewardVideo)) {
                val adList = SpInitConfig.getInitConfig().adList
                for (bean in adList) {
                    if (TextUtils.equals(topOnRewardVideo, bean.posId)) {
                        //竞胜的广告位把计数清空
                        bean.cacheTime = 0
                        break
                    }
                }
                val initConfig = SpInitConfig.getInitConfig().setAdList(adList)
                SpInitConfig.saveInitConfig(initConfig)
            }
        }

        if (TextUtils.isEmpty(AdConfigManager.getInstance().topOnRewardHalfInsert)) {
            TopOnPlug.instance?.showRewardVideoAd(
                context,
                topOnRewardVideo,
                AdConfigManager.getInstance().topOnInsert,
                "",
                callBack
            )
            return
        }

        val halfAdStatus =
            ATInterstitialAutoAd.checkAdStatus(AdConfigManager.getInstance().topOnRewardHalfInsert)
        var halfInsertEcpm = halfAdStatus.aTTopAdInfo
        val fullAdStatus =
            ATInterstitialAutoAd.checkAdStatus(AdConfigManager.getInstance().topOnRewardFullInsert)
        val fullInsertEcpm = fullAdStatus.aTTopAdInfo
        var topOnRewardInsert = AdConfigManager.getInstance().topOnRewardHalfInsert
        if (fullInsertEcpm != null && (halfInsertEcpm == null || fullInsertEcpm.ecpm > halfInsertEcpm.ecpm)) {
            topOnRewardInsert = AdConfigManager.getInstance().topOnRewardFullInsert
            halfInsertEcpm = fullInsertEcpm
        }
        if (halfInsertEcpm != null && (rewardVideoEcpm == null || halfInsertEcpm.ecpm > rewardVideoEcpm.ecpm)) {
            TopOnPlug.instance?.showInsertFullAd(
                context,
                topOnRewardInsert,
                "",
                callBack,
                fromRewardVideo = false,
                reportEcpm = true,
                halfInsert = !TextUtils.equals(topOnRewardInsert, AdConfigManager.getInstance().topOnRewardFullInsert)
            )
        } else {
            TopOnPlug.instance?.showRewardVideoAd(
                context,
                topOnRewardVideo,
                AdConfigManager.getInstance().topOnInsert,
                "",
                callBack
            )
        }
    }

    fun showInfoFlowAd(
        context: Context,
        container: ViewGroup,
        callBack: InfoFlowAdCallBack?,
        width: Int,
        height: Int
    ) {
        if (!AdConfig.OPEN_AD || EmulatorUtil.isEmulator(context)) {
            return
        }

        if (SpInitConfig.openTopOn()) {
            TopOnPlug.instance?.loadInfoFlowAd(
                context, AdConfigManager.getInstance().topOnInfoFlow, container, callBack, width, height
            )
        } else {
            GroMorePlug.getInstance()?.loadInfoFlowAd(
                context, AdConfigManager.getInstance().groMoreInfoFlow, container, callBack, width, height
            )
        }
    }

    fun showInsertAd(context: Activity, callBack: RewardVideoAdCallBack?) {
        if (!AdConfig.OPEN_AD || AppStoreHelper.isAppStore(context)) {
            return
        }

        if (SpInitConfig.openTopOn()) {
            TopOnPlug.instance?.showInsertFullAd(
                context,
            AdConfigManager.getInstance().topOnInsert,
            "",
            callBack
            )
        } else{
            GroMorePlug.getInstance()?.showInsertFullAd(
            context,
            AdConfigManager.getInstance().groMoreNewInsert,
            "",
            callBack
            )
        }

    }

    fun initDiyAutoAd(context: Context, adPosId: String) {
        TopOnPlug.instance?.initDiyAutoAd(
            context, adPosId
        )
    }

    fun initAutoAd(context: Context) {
        if (!AdConfig.OPEN_AD) {
            return
        }
        if (TextUtils.isEmpty(AdConfigManager.getInstance().topOnAppId) || !SpInitConfig.openTopOn()) {
            return
        }

        TopOnPlug.instance?.initAutoAd(
            context,
            arrayOf(AdConfigManager.getInstance().topOnRewardVideo),
            arrayOf(
                AdConfigManager.getInstance().topOnInsert,
                AdConfigManager.getInstance().topOnRewardHalfInsert,
                AdConfigManager.getInstance().topOnRewardFullInsert
            )
        )
        if (SpInitConfig.openDiyAutoReward()) {
            for (activity in SpInitConfig.getInitConfig().adList) {
                initDiyAutoAd(context, activity.getPosId())
            }
        }
    }

    fun preloadAds(
        activity: Activity,
        rewardPosList: MutableList<String>,
        infoFlowPosList: MutableList<String>,
        parallelNum: Int,
        requestIntervalS: Int
    ) {
        if (AdConfig.OPEN_AD && !SpInitConfig.openTopOn()) {
            GroMorePlug.getInstance()?.preloadAds(activity, rewardPosList, infoFlowPosList, parallelNum, requestIntervalS)
        }
    }

    fun releaseInfoFlowAd() {
        if (!AdConfig.OPEN_AD) {
            return
        }

        GroMorePlug.getInstance()?.releaseInfoFlowAd()
    }

    fun release() {
        if (!AdConfig.OPEN_AD) {
            return
        }

        GroMorePlug.getInstance()?.release()

    }
}
