package com.lanrotro.advertisement.gromore

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.msdk.api.v2.GMDislikeCallback
import com.lanrotro.log.KLog
import com.sw.basiclib.advertisement.callback.InfoFlowAdCallBack
import com.sw.basiclib.advertisement.config.AdConfig
import com.sw.basiclib.utils.ScreenUtil

object GMInfoFlowAdHelper {
    private var dialogAdList = arrayListOf<InfoFlowAdBean>()

    fun addInfoFlowAd(bean: InfoFlowAdBean) {
        dialogAdList.add(bean)
    }

    private fun getInfoFlowAd(): InfoFlowAdBean? {
        if (dialogAdList.size > 2) {
            dialogAdList.removeAt(0).ad.destroy()
            dialogAdList.removeAt(0).ad.destroy()
        }
        return if (dialogAdList.size > 0) dialogAdList.removeAt(dialogAdList.size - 1) else null
    }

    /**
     * 初始化广告
     * @param adPosId 广告位id必传
     * @param flAd 广告父容器
     */
    @JvmStatic
    fun initAd(activity: Activity, adPosId: String, flAd: FrameLayout?) {
        if (!AdConfig.OPEN_AD) return
        if (null == flAd) return
        if (activity.isFinishing) return

        var infoFlowAd = getInfoFlowAd()
        if (infoFlowAd?.ad == null) {
            GroMorePlug.getInstance()?.loadInfoFlowAd(
                activity,
                adPosId,
                null,
                object : InfoFlowAdCallBack {
                    override fun onRenderSuccess(view: View) {
                        infoFlowAd = getInfoFlowAd()
                        flAd.postDelayed({
                            infoFlowAd?.let {
                                fillAd(activity, flAd, it)
                            }
                        }, 100)
                    }

                    override fun onAdClicked() {

                    }

                    override fun onAdShow() {
                        KLog.e("onAdShow")
                    }

                    override fun onError(message: String) {
                        KLog.e("onError${message}")
                    }
                },
                (ScreenUtil.getScreenWidthDp(activity) * 0.7).toInt(), 0
            )
        } else {
            infoFlowAd?.let {
                fillAd(activity, flAd, it)
            }
        }
    }

    private fun fillAd(activity: Activity?, container: FrameLayout?, ad: InfoFlowAdBean) {
        if (null == container) return
        if (null == activity) return
        if (activity.isFinishing) return

        if (null != ad.ad.expressView?.parent) {
            (ad.ad.expressView?.parent as ViewGroup).removeAllViews()
        }
        container.removeAllViews()
        container.visibility = View.VISIBLE
        container.addView(ad.ad.expressView)
        //设置dislike
        ad.ad.setDislikeCallback(activity, object : GMDislikeCallback {
            override fun onShow() {
                KLog.e("onShow")
            }

            override fun onSelected(position: Int, value: String?) {
                KLog.e("onSelected")
                container.removeAllViews()
                container.visibility = View.GONE
                release()
            }

            override fun onRefuse() {
                KLog.e("onRefuse")
            }

            override fun onCancel() {
                KLog.e("onCancel")
            }

        })
    }

    @JvmStatic
    fun release() {
        GroMorePlug.getInstance()?.releaseInfoFlowAd()
    }
}
