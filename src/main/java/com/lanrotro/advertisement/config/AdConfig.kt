package com.lanrotro.advertisement.config

/**
 * 标题：广告配置
 */
open class AdConfig {

    open val splash = ""

    open val groMoreAppId = ""

    open val groMoreSplash = ""
    open val groMoreRewardVideo = ""
    open val groMoreInfoFlow = ""
    open val groMoreInsert = ""
    open val groMoreNewInsert = ""
    open val groMoreSmallBanner = ""

    open val applogAppID = ""

    companion object {
        @JvmField
        var IS_DEBUG = false

        /**
         * ks广告的内容的 Id
         * */
        @JvmField
        var KS_AD_CONTENT_ID = longArrayOf()

        /**
         * 设置广告的策略
         * */
        var ad_strategy: IntArray? = null

        /**
         * 广告超时时间
         * */
        const val AD_TIME_OUT = 3500

        /**
         * 设置是否显示开屏广告
         * */
        @JvmField
        var OPEN_AD = true

        /**
         * 安装提示框
         * */
        @JvmField
        var OPEN_DOWNLOAD_DIALOG = true

        /**
         * 视频播放到第几帧传递
         * */
        @JvmField
        var VIDEO_COUNT = 80
    }

}
