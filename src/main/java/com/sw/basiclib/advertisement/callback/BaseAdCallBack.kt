package com.sw.basiclib.advertisement.callback

interface BaseAdCallBack {
    /**
     * 错误回调
     */
    fun onError(errorMessage: String)

    /**
     * 广告展示回调
     */
    fun onAdShow()

    /**
     * 广告被点击
     */
    fun onAdClicked()
}
