/*
 * Adapts the IAdPlug ad contract to the GroMore mediation SDK through one lazily created,
 * process-wide instance. Every ad kind follows the same path. A public entry point checks
 * GMMediationAdSdk.configLoadSuccess() and either calls a private loader at once, or stores a
 * per-kind GMSettingConfigCallback in a field and registers it so the loader runs later. Each
 * loader builds a slot, creates a fresh SDK ad object in a field and attaches listener classes,
 * several of which receive this instance. Reward-video failures lead either to another reward
 * attempt or to an interstitial fallback. The release methods unregister the stored callbacks and
 * destroy the held ads.
 */
package com.lanrotro.advertisement.gromore

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.AdmobNativeAdOptions
import com.bytedance.msdk.api.UIUtils
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.GMPreloadRequestInfo
import com.bytedance.msdk.api.v2.GMSettingConfigCallback
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash
import com.lanrotro.advertisement.utils.waterfall_flow_group.GMWaterfallFlowGroupHelper
import com.lanrotro.log.KLog
import com.sw.basiclib.advertisement.base.IAdPlug
import com.sw.basiclib.advertisement.callback.BaseAdCallBack
import com.sw.basiclib.advertisement.callback.InfoFlowAdCallBack
import com.sw.basiclib.advertisement.callback.RewardVideoAdCallBack
import com.sw.basiclib.advertisement.callback.SplashAdCallBack
import com.sw.basiclib.advertisement.config.AdConfig
import com.sw.basiclib.event.anim.AnimStatusEvent
import com.sw.basiclib.event.base.EventBusHelper
import com.sw.basiclib.utils.DpAndPx
import com.sw.basiclib.utils.ScreenUtil
import com.sw.basiclib.utils.ToastUtil
import com.sw.basiclib.widgets.loading.LoadingDialog

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference

/**
 * gromore广告
 */
class GroMorePlug : IAdPlug {
    /**
     * Native (info flow) ad loader; loadInfoAd replaces it on every call and only
     * releaseInfoFlowAd destroys it.
     */
    private var mTTAdNative: GMUnifiedNativeAd? = null

    /**
     * Current banner; internal so other classes in the module can reach it, replaced on each
     * loadBannerAd call.
     */
    internal var mTTBannerViewAd: GMBannerAd? = null

    /**
     * Current reward ad, created in loadRewardAd and shown from its onRewardVideoCached callback.
     */
    internal var mttRewardAd: GMRewardAd? = null

    /**
     * Current interstitial; onInterstitialFullAdLoad reads this field, not a captured local.
     */
    private var mInterstitialFullAd: GMInterstitialFullAd? = null

    /**
     * Counts interstitial load failures that were not started from a reward video. With the >= 2
     * test, failures seen at counts 0 and 1 schedule a retry, and the failure at count 2 reports
     * onError; the count then becomes 3.
     */
    internal var mNewInsertErrorTimes: Int = 0

    /**
     * loadRewardAd resets it to false before each request; internal so other module classes can
     * set or read it.
     */
    internal var isReward = false

    /**
     * Loading dialog shown while a reward video loads. It is created on first use and cancelled
     * and dropped in onInterstitialFullAdError.
     */
    internal var mLoadingDialog: LoadingDialog? = null

    companion object {
        /**
         * Volatile makes a fully constructed instance visible to threads that read it outside the
         * lock in getInstance.
         */
        @Volatile
        private var instance: GroMorePlug? = null

        /**
         * Double-checked locking. The outer check skips the lock once the instance exists, and the
         * inner check stops two threads that both passed the outer check from each creating an
         * instance.
         */
        @JvmStatic
        fun getInstance(): GroMorePlug {
            if (instance == null) {
                synchronized(GroMorePlug::class.java) {
                    if (instance == null) {
                        instance = GroMorePlug()
                    }
                }
            }
            // By now the instance has been set, either earlier or inside the synchronized block.
            return instance!!
        }
    }

    /**
     * Kept so releaseBannerAd can unregister it; each deferred banner request overwrites it, so
     * only the latest one is unregistered.
     */
    private var mBannerSettingConfigCallback: GMSettingConfigCallback? = null

    override fun init(context: Context, adAppId: String, adAppKey: String) {
        // Only the context and app id reach GMAdManagerHolder.
        GMAdManagerHolder.init(context, adAppId)
    }

    /**
     * 开屏广告
     */
    override fun showSplashAd(
        context: Activity,
        adPosId: String,
        adAppId: String,
        defaultSplashConfig: String,
        adContainer: ViewGroup,
        callBack: SplashAdCallBack
    ) {
        // The splash ad sits in an AtomicReference so the same holder, not just the object, can be
        // passed to SplashAdLoadCallback along with the container.
        val mAdSplash = AtomicReference<GMSplashAd?>(GMSplashAd(context, adPosId))
        // The listener is attached before loadAd, so it is in place for every event the load
        // produces. When AdConfig.OPEN_LOCAL_CONFIG is false, the load also carries a
        // PangleNetworkRequestInfo built from adAppId and defaultSplashConfig; otherwise null is
        // passed.
        mAdSplash.get()!!.setAdSplashListener(SplashAdListener(callBack))
        // The slot asks for a full-screen image size with a 3000 ms timeout and preloading
        // enabled.
        val adSlotSplash: GMAdSlotSplash = GMAdSlotSplash.Builder()
            .setImageAdSize(ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight())
            .setSplashPreLoad(true)
            .setTimeOut(3000)
            .setBidNotify(true)
            .setUseSurfaceView(false)
            .apply {
                // Extra button and download settings are applied only when
                // AdConfig.OPEN_DOWNLOAD_DIALOG is on.
                if (AdConfig.OPEN_DOWNLOAD_DIALOG) {
                    setSplashButtonType(2)
                    setDownloadType(1)
                }
            }
            .build()
        //注入网盟请求信息
        val networkRequestInfo =
            if (AdConfig.OPEN_LOCAL_CONFIG) null else PangleNetworkRequestInfo(
                adAppId,
                defaultSplashConfig
            )
        //开始请求开屏广告
        mAdSplash.get()!!.loadAd(
            adSlotSplash,
            networkRequestInfo,
            SplashAdLoadCallback(callBack, mAdSplash, adContainer)
        )
    }

    /**
     * banner广告
     */
    override fun showBannerAd(
        context: Activity,
        adPosId: String,
        container: ViewGroup,
        height: Int,
        callBack: BaseAdCallBack?
    ) {
        // If mediation config is already loaded, the banner loads now. Otherwise loading waits for
        // the config callback, and nothing happens if config never arrives.
        if (GMMediationAdSdk.configLoadSuccess()) {
            KLog.e("load ad 当前config配置存在，直接加载广告")
            loadBannerAd(context, adPosId, container, height, callBack)
        } else {
            KLog.e("load ad 当前config配置不存在，正在请求config配置....")
            mBannerSettingConfigCallback = GMSettingConfigCallback {
                KLog.e("load ad 在config 回调中加载广告")
                loadBannerAd(context, adPosId, container, height, callBack)
            }
            GMMediationAdSdk.registerConfigCallback(mBannerSettingConfigCallback)
        }
    }

    /**
     * Builds the banner slot and starts the load; the caller has already made sure config is
     * available.
     */
    private fun loadBannerAd(
        context: Activity,
        adPosId: String,
        container: ViewGroup,
        height: Int,
        callBack: BaseAdCallBack?
    ) {
        // Replaces the banner field without destroying the previous banner; destroy happens only
        // in releaseBannerAd.
        mTTBannerViewAd = GMBannerAd(
            context,
            adPosId
        )
        mTTBannerViewAd?.setAdBannerListener(BannerAdListener(callBack))
        // Image size is 600 wide by the caller's height, with refresh time 30.
        val mGMBannerAdSize: GMAdSlotBanner =
            GMAdSlotBanner.Builder().setBannerSize(6)
                .setImageAdSize(600, height)
                .setRefreshTime(30)
                .setBidNotify(true)
                .setAllowShowCloseBtn(true)
                .apply {
                    if (AdConfig.OPEN_DOWNLOAD_DIALOG) {
                        setDownloadType(1)
                    }
                }
                .build()
        // The load callback gets the container and this instance, so it can work with the banner
        // held in mTTBannerViewAd.
        mTTBannerViewAd?.loadAd(mGMBannerAdSize, BannerAdLoadCallback(callBack, container, this))
    }

    /**
     * Kept so releaseRewardVideoAd can unregister the deferred reward callback.
     */
    private var mRewardSettingConfigCallback: GMSettingConfigCallback? = null
    override fun showRewardVideoAd(
        context: Activity,
        rewardVideoAdPosId: String,
        interstitialAdPosId: String,
        scenarioId: String,
        callBack: RewardVideoAdCallBack
    ) {
        // Marks a reward load as in progress; rewardVideoError clears it.
        AdConfig.REWARD_VIDEO_LOADING = true //正在加载广告
        // The dialog is built with the first Activity passed in and reused on later calls until
        // onInterstitialFullAdError sets it to null.
        if (null == mLoadingDialog) {
            mLoadingDialog = LoadingDialog(context)
        }
        if (!mLoadingDialog!!.isShowing) {
            mLoadingDialog?.show()
        }
        // Same config gate as the other ad kinds. Both branches end in loadRewardAd with the same
        // arguments.
        if (GMMediationAdSdk.configLoadSuccess()) {
            KLog.e("showRewardVideoAd load ad 当前config配置存在，直接加载广告")
            loadRewardAd(context, rewardVideoAdPosId, interstitialAdPosId, callBack)
        } else {
            KLog.e("showRewardVideoAd load ad 当前config配置不存在，正在请求config配置....")
            //注册配置加载回调
            mRewardSettingConfigCallback = GMSettingConfigCallback {
                KLog.e("load ad 在config 回调中加载广告")
                loadRewardAd(context, rewardVideoAdPosId, interstitialAdPosId, callBack)
            }
            GMMediationAdSdk.registerConfigCallback(mRewardSettingConfigCallback)
        }
    }

    private fun loadRewardAd(
        context: Activity,
        rewardVideoAdUnitId: String,
        interstitialAdPosId: String,
        callBack: RewardVideoAdCallBack
    ) {
        //开始加载广告，隐藏splash
        EventBusHelper.post(AnimStatusEvent(false))
        // Reset before each new request so a reward state left by an earlier ad does not carry
        // over.
        isReward = false
        // A new GMRewardAd is created on every attempt and replaces the field.
        mttRewardAd = GMRewardAd(context, rewardVideoAdUnitId)
        // Slot settings: reward name and amount 3, a fixed user id, bid notify on and SurfaceView
        // off, plus download type when OPEN_DOWNLOAD_DIALOG is on.
        val adSlotRewardVideo = GMAdSlotRewardVideo.Builder()
            .setGMAdSlotGDTOption(
                GMAdOptionUtil.getGMAdSlotGDTOption().build()
            ) //传入优量汇（原广点通）配置
            .setGMAdSlotBaiduOption(
                GMAdOptionUtil.getGMAdSlotBaiduOption().build()
            ) //传入百度广告配置
            .setRewardName("金币") //奖励的名称
            .setRewardAmount(3) //奖励的数量
            .setUserID("user123") //用户id
            .setBidNotify(true)
            .setUseSurfaceView(false)
            .setOrientation(1) //期望视频的播放方向
            .apply {
                if (AdConfig.OPEN_DOWNLOAD_DIALOG) {
                    setDownloadType(1)
                }
            }
            .build()
        // A successful load only logs. The ad is shown later, once its material is cached.
        mttRewardAd?.loadAd(adSlotRewardVideo, object : GMRewardedAdLoadCallback {
            override fun onRewardVideoAdLoad() {
                KLog.e("load RewardVideo ad success !")
            }

            // A load failure goes to the shared reward error path with a message built from the
            // SDK code and text.
            override fun onRewardVideoLoadFail(adError: AdError) {
                rewardVideoError(
                    context, rewardVideoAdUnitId, interstitialAdPosId, callBack,
                    "load RewardVideo AdError.code: " + adError.code + " AdError.message: " + adError.message
                )
            }

            // Showing waits for caching. The listener is attached before showRewardAd, so every
            // event from the show reaches RewardAdListener.
            override fun onRewardVideoCached() {
                KLog.e("onRewardVideoCached....激励视频素材缓存成功!")
                val rewardAdListener = RewardAdListener(
                    this@GroMorePlug, callBack, context,
                    rewardVideoAdUnitId, interstitialAdPosId
                )
                mttRewardAd!!.setRewardAdListener(rewardAdListener)
                mttRewardAd!!.showRewardAd(context)
            }
        })
    }

    /**
     * Handles a failed reward request and clears REWARD_VIDEO_LOADING first. If the waterfall
     * helper returns true, the whole showRewardVideoAd flow runs again after 300 ms. Otherwise the
     * animation event is posted with true and an interstitial is tried as a fallback. In both
     * cases callBack.onError runs at once, before any delayed retry starts.
     */
    internal fun rewardVideoError(
        context: Activity,
        rewardVideoAdUnitId: String,
        interstitialAdPosId: String,
        callBack: RewardVideoAdCallBack,
        errorMsg: String
    ) {
        AdConfig.REWARD_VIDEO_LOADING = false
        if (GMWaterfallFlowGroupHelper.checkNextWaterfallFlowGroup(context)) {
            // The no-argument Handler binds to the calling thread's Looper, so this path must run
            // on a thread that has one.
            Handler().postDelayed({
                // The retry passes an empty scenarioId and reuses the original ad unit ids and
                // callback.
                showRewardVideoAd(
                    context,
                    rewardVideoAdUnitId,
                    interstitialAdPosId,
                    "",
                    callBack
                )
            }, 300)
        } else {
            EventBusHelper.post(AnimStatusEvent(true))
            // fromRewardVideo is true here, so if this interstitial also fails,
            // onInterstitialFullAdError shows a toast and returns without retrying.
            showInsertFullAd(context, interstitialAdPosId, "", callBack, true)
        }
        callBack.onError(
            "load RewardVideo  AdError.message: " + errorMsg
        )
        KLog.e("fuck==load RewardVideo  AdError.message: $errorMsg")
    }

    /**
     * 加载信息流广告
     */
    private var mInfoSettingConfigCallback: GMSettingConfigCallback? = null
    /**
     * Forwards width and height to loadInfoAd now, or once config loads.
     */
    override fun loadInfoFlowAd(
        context: Context,
        adPosId: String,
        container: ViewGroup?,
        callBack: InfoFlowAdCallBack?,
        width: Int,
        height: Int
    ) {
        if (GMMediationAdSdk.configLoadSuccess()) {
            KLog.e("loadInfoAd")
            loadInfoAd(context, adPosId, callBack, width, height)
        } else {
            //注册配置加载回调
            mInfoSettingConfigCallback = GMSettingConfigCallback {
                KLog.e("load ad 在config 回调中加载广告")
                loadInfoAd(context, adPosId, callBack, width, height)
            }
            GMMediationAdSdk.registerConfigCallback(mInfoSettingConfigCallback)
        }
    }

    /**
     * Requests two native ads with the given width and height in dp and attaches
     * InfoAdLoadCallback with this instance.
     */
    private fun loadInfoAd(
        context: Context,
        adPosId: String,
        callBack: InfoFlowAdCallBack?,
        width: Int,
        height: Int
    ) {
        // A new GMUnifiedNativeAd replaces the field on each request.
        mTTAdNative = GMUnifiedNativeAd(context, adPosId)
        val admobNativeAdOptions = AdmobNativeAdOptions()
        admobNativeAdOptions.setAdChoicesPlacement(1)
            .setRequestMultipleImages(true)
            .setReturnUrlsForImageAssets(true)
        // Ad logo area of 40 by 13 dp, converted to pixels and placed at the top right; it is
        // passed through the GDT option.
        val lp = FrameLayout.LayoutParams(
            DpAndPx.dip2px(context, 40f),
            DpAndPx.dip2px(context, 13f), Gravity.RIGHT or Gravity.TOP
        )
        val gdtOption =
            GMAdOptionUtil.getGMAdSlotGDTOption()
                .setNativeAdLogoParams(lp) //自定义logo位置
        // Ad count 2, style type 1 and bid notify on, with Baidu and GDT options, plus download
        // type when OPEN_DOWNLOAD_DIALOG is on.
        val gMAdSlotNative = GMAdSlotNative.Builder()
            .setAdmobNativeAdOptions(admobNativeAdOptions) //admob模版广告拓展参数
            .setAdStyleType(1)
            .setImageAdSize(width, height) //单位dp
            .setAdCount(2)
            .setBidNotify(true)
            .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
            .setGMAdSlotBaiduOption(
                GMAdOptionUtil.getGMAdSlotBaiduOption().build()
            ) //传入百度广告配置
            .setGMAdSlotGDTOption(gdtOption.build()) //传入优量汇（原广点通）配置
            .apply {
                if (AdConfig.OPEN_DOWNLOAD_DIALOG) {
                    setDownloadType(1)
                }
            }
            .build()

        //拉取广告
        mTTAdNative?.loadAd(gMAdSlotNative, InfoAdLoadCallback(callBack, this))
    }

    /**
     * Attaches an InfoAdListener to one loaded native ad; internal so other module classes can
     * call it for each ad they receive.
     */
    internal fun bindInfoAdListener(ad: GMNativeAd, callBack: InfoFlowAdCallBack?) {
        ad.setNativeAdListener(InfoAdListener(callBack, ad))
    }

    /**
     * Only context, adPosId, callBack and fromRewardVideo reach the loader, either now or from the
     * deferred config callback.
     */
    override fun showInsertFullAd(
        context: Activity,
        adPosId: String,
        scenarioId: String,
        callBack: RewardVideoAdCallBack?,
        fromRewardVideo: Boolean,
        reportEcpm: Boolean,
        halfInsert: Boolean
    ) {
        if (GMMediationAdSdk.configLoadSuccess()) {
            KLog.e("load ad 当前config配置存在，直接加载广告")
            loadInterstitialFullAd(context, adPosId, callBack, fromRewardVideo)
        } else {
            KLog.e("load ad 当前config配置不存在，正在请求config配置....")
            //注册配置加载回调
            mNewInsertSettingConfigCallback = GMSettingConfigCallback {
                KLog.e("load ad 在config 回调中加载广告")
                loadInterstitialFullAd(context, adPosId, callBack, fromRewardVideo)
            }
            // The stored callback lets releaseInsertAd unregister it.
            GMMediationAdSdk.registerConfigCallback(mNewInsertSettingConfigCallback)
        }
    }

    /**
     * 加载插屏
     */
    private var mNewInsertSettingConfigCallback: GMSettingConfigCallback? = null
    /**
     * Builds a 600 by 600 interstitial slot at half volume and shows the ad as soon as loading
     * succeeds.
     */
    private fun loadInterstitialFullAd(
        context: Activity,
        adPosId: String,
        callBack: RewardVideoAdCallBack?,
        fromRewardVideo: Boolean
    ) {
        // Retries also pass through here, so each attempt creates a new ad object and replaces the
        // field.
        mInterstitialFullAd = GMInterstitialFullAd(context, adPosId)
        val adSlot = GMAdSlotInterstitialFull.Builder()
            .setGMAdSlotBaiduOption(
                GMAdOptionUtil.getGMAdSlotBaiduOption().build()
            ) //传入百度广告配置
            .setGMAdSlotGDTOption(
                GMAdOptionUtil.getGMAdSlotGDTOption().build()
            ) //传入优量汇（原广点通）配置
            .setImageAdSize(600, 600)
            .setVolume(0.5f)
            .setUserID("user123") //用户id
            .setRewardName("金币") //奖励的名称
            .setRewardAmount(1) //奖励的数量
            .setOrientation(1)
            .setBidNotify(true)
            .build()
        // Load failures go to onInterstitialFullAdError, which decides between a toast, a retry
        // and onError.
        mInterstitialFullAd?.loadAd(adSlot, object : GMInterstitialFullAdLoadCallback {
            override fun onInterstitialFullLoadFail(adError: AdError) {
                onInterstitialFullAdError(
                    context,
                    adPosId,
                    callBack,
                    adError.message,
                    fromRewardVideo
                )
            }

            // The ad is shown only if the field is non-null and isReady. Otherwise nothing is
            // shown and no callback fires.
            override fun onInterstitialFullAdLoad() {
                if (mInterstitialFullAd != null) {
                    if (mInterstitialFullAd!!.isReady) {
                        //设置插屏交互回调
                        mInterstitialFullAd?.setAdInterstitialFullListener(
                            InterstitialFullAdListener(
                                this@GroMorePlug, callBack, context, adPosId,
                                fromRewardVideo
                            )
                        )
                        //展示广告
                        mInterstitialFullAd?.showAd(context)
                    }
                }
            }

            // Caching is ignored; showing is driven entirely by onInterstitialFullAdLoad.
            override fun onInterstitialFullCached() {
                //缓存加载回调
            }
        })
    }

    /**
     * Ends the loading UI for any interstitial failure, then picks the outcome. A request that
     * came from a reward video only shows a toast and skips the counter. Any other request retries
     * after 300 ms until the counter reaches 2, and then reports onError.
     */
    internal fun onInterstitialFullAdError(
        context: Activity,
        adPosId: String,
        callBack: RewardVideoAdCallBack?,
        errorMessage: String,
        fromRewardVideo: Boolean
    ) {
        KLog.e("fuck==onInterstitialFullAdError==$errorMessage")
        if (null != mLoadingDialog) {
            mLoadingDialog?.cancel()
        }
        // Dropping the reference makes the next showRewardVideoAd build a new dialog for its
        // Activity.
        if (null != mLoadingDialog) {
            mLoadingDialog = null
        }
        // Returns before the counter increment, so fallback failures never use up the retry
        // allowance of direct interstitial requests.
        if (fromRewardVideo) {
            ToastUtil.showToast(
                context,
                "亲亲广告看的太快了，暂时没有合适的广告呢，一会再试一下哦~",
                1
            )
            return
        }
        // For example, counts 0 and 1 retry, and count 2 reports the error to the caller.
        if (mNewInsertErrorTimes >= 2) {
            callBack?.onError(errorMessage)
        } else {
            // Same thread requirement as the reward retry: the no-argument Handler needs the
            // current thread's Looper.
            Handler().postDelayed({
                loadInterstitialFullAd(
                    context,
                    adPosId,
                    callBack,
                    fromRewardVideo
                )
            }, 300)
        }
        mNewInsertErrorTimes++
    }

    /**
     * 广告预加载
     * @param rewardPosList 激励视频广告位ID
     * @param infoFlowPosList 信息流广告位ID
     * @param parallelNum 每组并行上限
     * @param requestIntervalS 组间间隔
     */
    fun preloadAds(
        activity: Activity,
        rewardPosList: List<String?>,
        infoFlowPosList: List<String?>,
        parallelNum: Int,
        requestIntervalS: Int
    ) {
        //预加载激励广告
        val mRewardAdSlot = GMAdSlotRewardVideo.Builder()
            .setMuted(true) //设置静音
            .setVolume(0f)
            .setGMAdSlotGDTOption(
                GMAdOptionUtil.getGMAdSlotGDTOption().build()
            ) //传入优量汇（原广点通）配置
            .setGMAdSlotBaiduOption(
                GMAdOptionUtil.getGMAdSlotBaiduOption().build()
            ) //传入百度广告配置
            .setRewardName("金币") //奖励的名称
            .setRewardAmount(3) //奖励的数量
            .setUserID("user123") //用户id
            .setUseSurfaceView(false) //广告渲染线程控制
            .setOrientation(1) //期望视频的播放方向
            .setBidNotify(true)
            .build()

        // 激励广告的id列表
        val rewardRequest: MutableList<String?> = ArrayList()
        // Copies the ids, null entries included, into a new mutable list for GMPreloadRequestInfo.
        for (rewardId in rewardPosList) {
            rewardRequest.add(rewardId)
        }
        // Pairs the muted, zero-volume reward slot with every reward id.
        val rewardPreloadInfo = GMPreloadRequestInfo(mRewardAdSlot, rewardRequest)

        //预加载信息流广告
        val lp = FrameLayout.LayoutParams(
            UIUtils.dip2px(activity, 40f),
            UIUtils.dip2px(activity, 13f), Gravity.RIGHT or Gravity.TOP
        )
        // Same 40 by 13 dp top-right logo area as loadInfoAd, converted with UIUtils.
        val gdtOption = GMAdOptionUtil.getGMAdSlotGDTOption().setNativeAdLogoParams(lp)
        // Native preload slot is screen-wide in dp with height 0 and requests three ads per id.
        val mNativeAdSlot = GMAdSlotNative.Builder()
            .setGMAdSlotBaiduOption(
                GMAdOptionUtil.getGMAdSlotBaiduOption().build()
            ) //传入百度广告配置
            .setGMAdSlotGDTOption(gdtOption.build()) //传入优量汇（原广点通）配置
            .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions()) //admob模版广告拓展参数
            .setAdStyleType(1)
            .setImageAdSize(UIUtils.getScreenWidthDp(activity).toInt(), 0) //单位dp
            .setAdCount(3)
            .setBidNotify(true)
            .build()

        // 信息流广告的id列表
        val nativeRequest: MutableList<String?> = ArrayList()
        for (nativeId in infoFlowPosList) {
            nativeRequest.add(nativeId)
        }
        val nativePreloadInfo = GMPreloadRequestInfo(mNativeAdSlot, nativeRequest)
        // The preload batch holds two groups, reward first, then native.
        val preloadRequestInfos: MutableList<GMPreloadRequestInfo> = ArrayList()
        preloadRequestInfos.add(rewardPreloadInfo)
        // The SDK receives parallelNum and requestIntervalS unchanged, as the per-group parallel
        // limit and the interval between groups.
        preloadRequestInfos.add(nativePreloadInfo)

        //启动预加载
        GMMediationAdSdk.preload(activity, preloadRequestInfos, parallelNum, requestIntervalS)
    }

    /**
     * 信息流广告内存回收
     */
    override fun releaseInfoFlowAd() {
        // Unregisters the info config callback, then destroys and clears the native loader.
        // Exceptions are printed, not thrown, so callers such as release() carry on.
        try {
            GMMediationAdSdk.unregisterConfigCallback(mInfoSettingConfigCallback)
            if (mTTAdNative != null) {
                if (mTTAdNative != null) {
                    mTTAdNative!!.destroy()
                }
                mTTAdNative = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * banner广告内存回收
     */
    override fun releaseBannerAd() {
        // Same pattern for the banner: unregister, destroy, then clear the field.
        try {
            GMMediationAdSdk.unregisterConfigCallback(mBannerSettingConfigCallback)
            if (mTTBannerViewAd != null) {
                if (mTTBannerViewAd != null) {
                    mTTBannerViewAd!!.destroy()
                }
                mTTBannerViewAd = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 插屏广告内存回收
     */
    override fun releaseInsertAd() {
        // Same pattern for the interstitial, so a later show starts with a new
        // GMInterstitialFullAd.
        try {
            GMMediationAdSdk.unregisterConfigCallback(mNewInsertSettingConfigCallback)
            if (mInterstitialFullAd != null) {
                if (mInterstitialFullAd != null) {
                    mInterstitialFullAd!!.destroy()
                }
                mInterstitialFullAd = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 激励视频广告内存回收
     */
    override fun releaseRewardVideoAd() {
        // Unregisters and destroys the reward ad, but unlike the other release methods it leaves
        // mttRewardAd assigned.
        try {
            GMMediationAdSdk.unregisterConfigCallback(mRewardSettingConfigCallback)
            if (mttRewardAd != null) {
                if (mttRewardAd != null) {
                    mttRewardAd!!.destroy()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Releases reward, interstitial, info-flow and banner ads in that order. Each method catches
     * its own exceptions, so a failure in one does not stop the rest.
     */
    override fun release() {
        releaseRewardVideoAd()
        releaseInsertAd()
        releaseInfoFlowAd()
        releaseBannerAd()
    }
}
