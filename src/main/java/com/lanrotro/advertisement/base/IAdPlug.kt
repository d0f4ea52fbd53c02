package com.lanrotro.advertisement.base

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import com.sw.basiclib.advertisement.callback.BaseAdCallBack
import com.sw.basiclib.advertisement.callback.InfoFlowAdCallBack
import com.sw.basiclib.advertisement.callback.RewardVideoAdCallBack
import com.sw.basiclib.advertisement.callback.SplashAdCallBack

/**
 * 广告插件对外接口
 */
interface IAdPlug {

    /**
     * 初始化
     */
    fun init(context: Context)

    /**
     * show 开屏广告
     */
    fun showSplashAd(context: Activity, adContainer: ViewGroup, callBack: SplashAdCallBack)

    /**
     * show 激励视频广告
     */
    fun showRewardVideoAd(context: Activity, adPosId: String?, callBack: RewardVideoAdCallBack)

    /**
     * show 插屏广告
     */
    fun showInsertAd(context: Activity, adPosId: String?, callBack: RewardVideoAdCallBack?)

    /**
     * show 插屏广告
     */
    fun showInsertFullAd(context: Activity, adPosId: String?, callBack: RewardVideoAdCallBack?)

    /**
     * show banner
     * container 不能为空
     */
    fun showBannerAd(context: Activity, adPosId: String, container: ViewGroup, height: Int, callBack: BaseAdCallBack?)

    /**
     * show 加载信息流
     */
    fun loadInfoFlowAd(context: Context, adPosId: String, callBack: InfoFlowAdCallBack?, width: Int = 300, height: Int = 180)

    /**
     * release 信息流
     */
    fun releaseInfoFlowAd()

    /**
     * release Banner
     */
    fun releaseBannerAd()

    /**
     * release InsertAd
     */
    fun releaseInsertAd()

    /**
     * release RewardVideoAd
     */
    fun releaseRewardVideoAd()

    fun release()

}
