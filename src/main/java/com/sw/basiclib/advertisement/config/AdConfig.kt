package com.sw.basiclib.advertisement.config

import com.sw.basiclib.advertisement.cache.SpUserValue

/**
 * 广告ID和开关配置
 *
 */
open class AdConfig {
    companion object {
        /**
         * 是否Debug
         */
        @JvmField
        var IS_DEBUG = false
        const val AD_TIME_OUT = 3000

        /**
         * 是否开启广告
         */
        @JvmField
        var OPEN_AD = true

        /**
         * 字节系
         */
        @JvmField
        var OPEN_BYTEDANCE_AD = true

        /**
         * [仅字节系] 是否开启下载APP二次确认弹窗
         */
        @JvmField
        var OPEN_DOWNLOAD_DIALOG = true

        /**
         * 快手API激活
         */
        @JvmField
        var KS_API_ACTIVE = true

        /**
         * 是否第一次打开
         */
        @JvmField
        var FIRST_OPEN_APP = true

        @JvmField
        var AD_CACHE_LENGTH = 3
        @JvmField
        var INVITE_FRIENDS = false
        @JvmField
        var OPEN_LOCAL_CONFIG = false
        @JvmField
        var REWARD_VIDEO_LOADING = false
        @JvmField
        var USER_VALUE = SpUserValue.getUserValue()
    }

    /**
     * 归因  AppId
     */
    open val applogAppID: String = ""

    /**
     * GroMore 开屏广告的 pos id
     */
    open val groMoreSplash: String = ""

    /**
     * GroMore 开屏广告的pos_id
     */
    open val groMoreDefaultCsjSplash: String = ""

    /**
     * 简易 GroMore 激励视频广告的 pos id
     */
    open val groMoreRewardVideo: String = ""

    /**
     * 简易 GroMore 信息流广告的 pos id
     */
    open val groMoreInfoFlow: String = ""

    /**
     * 简易 GroMore 插屏广告的 pos id
     */
    open val groMoreNewInsert: String = ""


    /**
     * GroMore appId
     */
    open val groMoreAppId: String = ""

    /**
     * GroMore banner广告 pos id
     */
    open val groMoreBanner: String = ""

    /**
     * topOn sdk init ID
     */
    open val topOnAppId: String = ""

    /**
     * topOn sdk init Key
     */
    open val topOnAppKey: String = ""


    /**
     * topOn sdk config
     */
    open val topOnDefaultSplashConfig: String = ""


    /**
     * topOn sdk 默认开屏广告的 id
     */
    open val topOnSplash: String = ""


    /**
     * topOn sdk 默认激励广告 id
     */
    open val topOnRewardVideo: String = ""

    /**
     * topOn sdk 信息流
     */
    open val topOnInfoFlow: String = ""

    /**
     * topOn sdk banner
     */
    open val topOnBanner: String = ""

    /**
     * topOn sdk 插屏
     */
    open val topOnInsert: String = ""

    /**
     * topOn sdk 半屏激励视频
     */
    open val topOnRewardHalfInsert: String = ""

    /**
     * topOn sdk 全屏激励视频
     */
    open val topOnRewardFullInsert: String = ""

    /**
     * topOn sdk e场景
     */
    open val topOnScenarioE: String = ""

    /**
     * topOn sdk f场景
     */
    open val topOnScenarioF: String = ""


}
