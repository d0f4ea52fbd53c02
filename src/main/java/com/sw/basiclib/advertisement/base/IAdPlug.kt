/*
 * Contract for an ad platform plugin: one init, then a show or load call per ad format, each
 * reporting back through its own callback type, plus release calls. Reward video takes a second,
 * interstitial slot id for its fallback. The insert call's defaults give callers a half-screen
 * insert that reports no eCPM and is not treated as a reward fallback.
 */
package com.sw.basiclib.advertisement.base

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import com.sw.basiclib.advertisement.callback.BaseAdCallBack
import com.sw.basiclib.advertisement.callback.InfoFlowAdCallBack
import com.sw.basiclib.advertisement.callback.RewardVideoAdCallBack
import com.sw.basiclib.advertisement.callback.SplashAdCallBack

/**
 * 广告平台插件对外接口（GroMore、TopOn）
 */
interface IAdPlug {

    /**
     * 初始化
     */
    fun init(context: Context, adAppId: String, adAppKey: String = "")

    /**
     * show 开屏广告
     */
    fun showSplashAd(
        context: Activity,
        adPosId: String,
        adAppId: String,
        defaultSplashConfig: String,
        adContainer: ViewGroup,
        callBack: SplashAdCallBack
    )

    /**
     * show banner，container 不能为空
     */
    fun showBannerAd(context: Activity, adPosId: String, container: ViewGroup, height: Int, callBack: BaseAdCallBack?)

    /**
     * show 激励视频广告，失败时用插屏广告位兜底
     */
    fun showRewardVideoAd(
        context: Activity,
        rewardVideoAdPosId: String,
        interstitialAdPosId: String,
        scenarioId: String,
        callBack: RewardVideoAdCallBack
    )

    /**
     * show 插屏（全屏）广告
     * @param fromRewardVideo 激励视频失败后的兜底：失败只提示，不重试
     * @param reportEcpm 按激励视频上报 ecpm
     * @param halfInsert 半屏插屏
     */
    fun showInsertFullAd(
        context: Activity,
        adPosId: String,
        scenarioId: String,
        callBack: RewardVideoAdCallBack?,
        fromRewardVideo: Boolean = false,
        reportEcpm: Boolean = false,
        halfInsert: Boolean = true
    )

    /**
     * 加载信息流
     */
    fun loadInfoFlowAd(
        context: Context,
        adPosId: String,
        container: ViewGroup?,
        callBack: InfoFlowAdCallBack?,
        width: Int,
        height: Int
    )

    /**
     * Release hooks named after the info-flow, banner, insert and reward-video calls above;
     * release itself takes no format.
     */
    fun releaseInfoFlowAd()

    fun releaseBannerAd()

    fun releaseInsertAd()

    fun releaseRewardVideoAd()

    fun release()
}
