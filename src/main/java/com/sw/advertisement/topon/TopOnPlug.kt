/*
 * Wraps the ATSDK ad library behind IAdPlug as a single shared object. init configures the SDK
 * first. Each later show or load call then builds SDK ad objects and hands them listener objects
 * that report back through the app's callback interfaces. Reward video and interstitial calls
 * first try the auto-load caches that initAutoAd sets up, and fall back to a newly built ad object
 * when no cached ad is ready. One loading dialog and one native ad are held across calls, so a
 * later call replaces or destroys what an earlier one left behind.
 */
package com.sw.advertisement.topon

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATSDK
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.NativeAd
import com.anythink.network.toutiao.TTATInitManager
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.anythink.splashad.api.ATSplashAd
import com.lanrotro.log.KLog
import com.sw.advertisement.topon.listener.AutoInterstitialListener
import com.sw.advertisement.topon.listener.AutoInterstitialLoadListener
import com.sw.advertisement.topon.listener.AutoRewardListener
import com.sw.advertisement.topon.listener.AutoRewardLoadListener
import com.sw.advertisement.topon.listener.BannerListener
import com.sw.advertisement.topon.listener.InterstitialListener
import com.sw.advertisement.topon.listener.NativeEventListener
import com.sw.advertisement.topon.listener.RewardListener
import com.sw.advertisement.topon.listener.SplashListener
import com.sw.advertisement.topon.utils.UserDataUtil
import com.sw.basiclib.advertisement.base.IAdPlug
import com.sw.basiclib.advertisement.callback.BaseAdCallBack
import com.sw.basiclib.advertisement.callback.InfoFlowAdCallBack
import com.sw.basiclib.advertisement.callback.RewardVideoAdCallBack
import com.sw.basiclib.advertisement.callback.SplashAdCallBack
import com.sw.basiclib.advertisement.config.AdConfig
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.event.anim.AnimStatusEvent
import com.sw.basiclib.event.base.EventBusHelper
import com.sw.basiclib.utils.AppStoreHelper
import com.sw.basiclib.utils.StringUtil
import com.sw.basiclib.utils.ToastUtil
import com.sw.basiclib.widgets.loading.LoadingDialog

import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * The constructor is private; callers reach the one shared object through instance.
 */
class TopOnPlug private constructor() : IAdPlug {
    /**
     * Shared by the reward video and interstitial flows and passed on to their listeners; it is
     * rebuilt whenever a different activity asks, so the dialog belongs to the requesting
     * activity.
     */
    private var mLoadingDialog: LoadingDialog? = null
    private val TAG = javaClass.simpleName
    /**
     * Native loaders keyed by the string StringUtil.append builds from width, "_" and height;
     * initNative writes each new loader here.
     */
    private val mNativeMap = ConcurrentHashMap<String, ATNative>()
    /**
     * The native ad currently bound to a container; it is destroyed before being replaced and by
     * releaseInfoFlowAd.
     */
    private var mNativeAd: NativeAd? = null

    /**
     * Download setting, debug logging, privacy and waterfall helpers are all applied before
     * ATSDK.init; testModeDeviceInfo only logs the device info the SDK reports back.
     */
    override fun init(context: Context, adAppId: String, adAppKey: String) {
        // Only app-store builds switch off the network's in-app direct download; other builds keep
        // the SDK default.
        if (AppStoreHelper.isAppStore(context)) {
            TTATInitManager.getInstance().setIsOpenDirectDownload(false) //关闭应用内下载功能
        }
        ATSDK.setNetworkLogDebug(AdConfig.IS_DEBUG)
        // Integration checking runs only in debug builds, matching network debug logging.
        if (AdConfig.IS_DEBUG) {
            ATSDK.integrationChecking(context)
        }
        TopOnPrivacyHelper.initPrivacy(context)
        TopOnWaterfallFlowGroupHelper.init(context)
        ATSDK.init(context, adAppId, adAppKey)
        ATSDK.testModeDeviceInfo(context) { deviceInfo -> Log.i(TAG, "deviceInfo: $deviceInfo") }
    }

    /**
     * Builds a new splash ad with a 3000 ms fetch timeout and the given default config. It shows
     * at once if the SDK already holds a ready ad; otherwise it starts a load, and what follows is
     * driven by SplashListener, which receives the ad, activity and container.
     */
    override fun showSplashAd(context: Activity, adPosId: String, adAppId: String, defaultSplashConfig: String, adContainer: ViewGroup, callBack: SplashAdCallBack) {
        val splashAd = ATSplashAd(context, adPosId, null, 3000, defaultSplashConfig)
        splashAd.setAdListener(SplashListener(splashAd, context, adContainer, callBack))
        if (splashAd.isAdReady()) {
            splashAd.show(context, adContainer)
        } else {
            splashAd.loadAd()
        }
    }

    /**
     * Sizes the banner to the full screen width and the given pixel height, both as layout params
     * and as the key_width/key_height hints to the SDK. For example, a 1080 px wide screen with
     * height 150 gives a 1080x150 banner. The container is emptied and made visible before the
     * load, so any previous banner is dropped.
     */
    override fun showBannerAd(context: Activity, adPosId: String, container: ViewGroup, height: Int, callBack: BaseAdCallBack?) {
        val widthPixels = context.resources.displayMetrics.widthPixels
        val localParams: MutableMap<String, Any> = HashMap()
        localParams["key_width"] = widthPixels // 传入size大小。
        localParams["key_height"] = height;
        val bannerView = ATBannerView(context)
        bannerView.setPlacementId(adPosId)
        bannerView.setLocalExtra(localParams)
        bannerView.layoutParams = FrameLayout.LayoutParams(widthPixels, height)
        bannerView.visibility = View.VISIBLE
        container.visibility = View.VISIBLE
        container.removeAllViews()
        container.addView(bannerView)
        bannerView.setBannerAdListener(BannerListener(container,callBack))
        bannerView.loadAd()
    }

    override fun release() {

    }

    /**
     * Shows the loading dialog and posts AnimStatusEvent(false) before anything else. It then
     * attaches the user id and custom data as local extras, for both the auto-load cache and the
     * fallback ad object.
     */
    override fun showRewardVideoAd(context: Activity, rewardVideoAdPosId: String, interstitialAdPosId: String, scenarioId: String, callBack: RewardVideoAdCallBack) {
        if (mLoadingDialog == null || mLoadingDialog!!.ownerActivity !== context) {
            mLoadingDialog = LoadingDialog(context)
        }
        mLoadingDialog!!.show()
        if (!mLoadingDialog!!.isShowing) {
            mLoadingDialog!!.show()
        }
        EventBusHelper.post(AnimStatusEvent(false))
        ATRewardVideoAutoAd.entryAdScenario(rewardVideoAdPosId, scenarioId) //場景统计
        val localExtra: MutableMap<String, Any> = HashMap()
        localExtra["user_id"] = SpUser.getUserInfo().uid //用户账号ID
        localExtra["user_custom_data"] = UserDataUtil.getCustomData(context) //用户个性化数据
        ATRewardVideoAutoAd.setLocalExtra(rewardVideoAdPosId, localExtra)
        // The cached path hands the dialog and the interstitial id to AutoRewardListener, then
        // returns and skips the fallback below.
        if (ATRewardVideoAutoAd.isAdReady(rewardVideoAdPosId)) { // 判断广告是否就绪，就绪才进行展示。
            val listener = AutoRewardListener(context, rewardVideoAdPosId, interstitialAdPosId,
                    scenarioId, callBack, mLoadingDialog)
            KLog.e("fuck===" + ATRewardVideoAutoAd.checkValidAdCaches(rewardVideoAdPosId))
            ATRewardVideoAutoAd.show(context, rewardVideoAdPosId, scenarioId, listener) // 展示广告
            return
        }

        //非自动加载方式
        ATRewardVideoAd.entryAdScenario(rewardVideoAdPosId, scenarioId) //場景统计
        val rewardVideoAd = ATRewardVideoAd(context, rewardVideoAdPosId)
        rewardVideoAd.setAdListener(RewardListener(context, rewardVideoAdPosId, interstitialAdPosId,
                scenarioId, rewardVideoAd, callBack, mLoadingDialog))
        // Extras are set before load() so the request carries the user data.
        rewardVideoAd.setLocalExtra(localExtra)
        rewardVideoAd.load()
        // Readiness is checked straight after load() with no wait for a load callback. When not
        // ready, the dialog is cancelled and the user gets a retry-later toast, while the started
        // load keeps running with RewardListener attached.
        if (rewardVideoAd.isAdReady) {
            rewardVideoAd.show(context, scenarioId) //展示广告
        } else {
            // Clearing the field makes the next call build a fresh dialog.
            if (mLoadingDialog != null) {
                mLoadingDialog!!.cancel()
                mLoadingDialog = null
            }
            ToastUtil.showToast(context, "亲亲广告看的太快了，暂时没有合适的广告呢，一会再试一下哦~", Toast.LENGTH_LONG)
        }
    }

    /**
     * Follows the same two tiers as reward video: the auto-load cache if it is ready, or else a
     * new ATInterstitial that shows at once when ready or otherwise loads, with
     * InterstitialListener taking over. No dialog is shown here; the current mLoadingDialog,
     * possibly null, is handed over along with the fromRewardVideo, reportEcpm and halfInsert
     * flags.
     */
    override fun showInsertFullAd(context: Activity, adPosId: String, scenarioId: String, callBack: RewardVideoAdCallBack?, fromRewardVideo: Boolean, reportEcpm:Boolean, halfInsert: Boolean) {
        ATInterstitialAutoAd.entryAdScenario(adPosId, scenarioId) //入口场景统计
        if (ATInterstitialAutoAd.isAdReady(adPosId)) {
            ATInterstitialAutoAd.show(context, adPosId, scenarioId, AutoInterstitialListener(context, adPosId, scenarioId, callBack, mLoadingDialog, fromRewardVideo,reportEcpm,halfInsert)) //传入广告位ID和对应场景ID
            return
        }
        //非自动加载方式
        ATInterstitial.entryAdScenario(adPosId, scenarioId) //入口场景统计
        val interstitial = ATInterstitial(context, adPosId)
        interstitial.setAdListener(InterstitialListener(context, adPosId, scenarioId, interstitial, callBack, mLoadingDialog, fromRewardVideo, reportEcpm, halfInsert))
        if (interstitial.isAdReady()) {
            interstitial.show(context, scenarioId) //展示插屏广告
        } else {
            interstitial.load() //加载插屏广告
        }
    }

    /**
     * Creates a one-off reward video ad and starts loading it; the object is not kept, so nothing
     * here shows it.
     */
    fun initDiyAutoAd(context: Context, adPosId: String) {
        val rewardVideoAd = ATRewardVideoAd(context, adPosId)
        rewardVideoAd.load()
    }

    /**
     * Runs on a new background thread. Local extras are registered only when a user id is stored,
     * and before the auto managers are initialised, so the extras are in place when the managers
     * start loading their placement lists.
     */
    fun initAutoAd(context: Context, placementIds: Array<String>, insertPosIds: Array<String>) {
        Thread {
            if (!TextUtils.isEmpty(SpUser.getUserInfo().uid)) {
                val localExtra: MutableMap<String, Any> = HashMap()
                localExtra["user_id"] = SpUser.getUserInfo().uid //用户账号ID
                localExtra["user_custom_data"] = UserDataUtil.getCustomData(context) //用户个性化数据
                for (placementId in placementIds) {
                    ATRewardVideoAutoAd.setLocalExtra(placementId, localExtra)
                }
            }
            ATRewardVideoAutoAd.init(context, placementIds, AutoRewardLoadListener())
            ATInterstitialAutoAd.init(context, insertPosIds, AutoInterstitialLoadListener())
        }.start()
    }

    override fun releaseRewardVideoAd() {

    }

    override fun releaseInsertAd() {

    }

    override fun releaseBannerAd() {

    }

    /**
     * Builds a native loader for the size, requests an ad and checks readiness at once; if nothing
     * is ready or returned, it hides the container and stops. Otherwise it destroys the previous
     * native ad, keeps the new one, wires the event and dislike listeners, then renders and
     * prepares it in the container. The container must be an ATNativeAdView, because it is cast to
     * one.
     */
    override fun loadInfoFlowAd(context: Context, adPosId: String, container: ViewGroup?, callBack: InfoFlowAdCallBack?, width: Int, height: Int) {
        ATNative.entryAdScenario(adPosId, "")
        val key = StringUtil.append(width, "_", height)
        var nativeAd = mNativeMap[key]
        nativeAd = initNative(context, adPosId, width, height)
        nativeAd.makeAdRequest()
        if (!nativeAd.checkAdStatus().isReady) {
            container?.visibility = View.GONE
            Log.e(TAG, "native ad is not ready")
            return
        }
        val nativeAds = nativeAd.getNativeAd("")
        if (nativeAds == null) {
            container?.visibility = View.GONE
            Log.e(TAG, "native ad is empty")
            return
        }
        mNativeAd?.destory()
        mNativeAd = nativeAds
        container?.visibility = View.VISIBLE
        mNativeAd?.setNativeEventListener(NativeEventListener(callBack))
        // A close click empties and hides the container, then destroys the current native ad
        // through releaseInfoFlowAd.
        mNativeAd?.setDislikeCallbackListener(object : ATNativeDislikeListener() {
            override fun onAdCloseButtonClick(view: ATNativeAdView, entity: ATAdInfo) {
                Log.i(TAG, "native ad onAdCloseButtonClick")
                container?.removeAllViews()
                container?.visibility = View.GONE
                releaseInfoFlowAd()
            }
        })
        val nativeAdView = container as ATNativeAdView
        mNativeAd!!.renderAdContainer(nativeAdView, null)
        nativeAd.makeAdRequest()
        mNativeAd?.prepare(nativeAdView, null)
    }


    /**
     * Each call creates a new loader. Its network listener only logs failures, so loadInfoFlowAd
     * learns the result by checking the ad status rather than through this callback.
     */
    private fun initNative(context: Context, adPosId: String, width: Int, height: Int): ATNative {
        val nativeAd = ATNative(context, adPosId, object : ATNativeNetworkListener {
            override fun onNativeAdLoaded() {
            }

            override fun onNativeAdLoadFail(adError: AdError) {
                Log.e(TAG, "onNativeAdLoadFail:" + adError.fullErrorInfo)
            }
        })

        val localParams: MutableMap<String, Any> = HashMap()
        localParams["key_width"] = width
        //set desired image width. plz make sure it's int value.
        localParams["key_height"] = height
        //set desired image height. plz make sure it's int value.
        localParams["tt_image_height"] = 0
        localParams["gdtad_height"] = ViewGroup.LayoutParams.WRAP_CONTENT
        nativeAd.setLocalExtra(localParams)
        val key = StringUtil.append(width, "_", height)
        // Replaces any earlier loader stored for the same size.
        mNativeMap[key] = nativeAd
        return nativeAd
    }

    /**
     * Only the current native ad is destroyed; loaders in mNativeMap remain, and mNativeAd still
     * points at the destroyed object until a later successful load replaces it.
     */
    override fun releaseInfoFlowAd() {
        mNativeAd?.destory()
    }

    companion object {
        @Volatile
        private var _instance: TopOnPlug? = null
        @JvmStatic
        val instance: TopOnPlug?
            get() {
                // Double-checked locking. The outer null check skips the lock once the object
                // exists. The inner check stops two threads that both saw null from each creating
                // an instance, and @Volatile makes the write visible to other threads.
                if (_instance == null) {
                    synchronized(TopOnPlug::class.java) {
                        if (_instance == null) {
                            _instance = TopOnPlug()
                        }
                    }
                }
                return _instance
            }
    }

}
