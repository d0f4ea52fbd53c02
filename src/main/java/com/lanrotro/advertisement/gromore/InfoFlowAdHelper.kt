package com.lanrotro.advertisement.gromore

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.bytedance.msdk.api.v2.GMDislikeCallback
import com.lanrotro.advertisement.AdManage
import com.lanrotro.advertisement.callback.DislikeCallBack
import com.sw.basiclib.advertisement.callback.InfoFlowAdCallBack
import com.lanrotro.advertisement.config.AdConfig
import com.lanrotro.advertisement.utils.ScreenUtil
import com.lanrotro.log.KLog

/**
 * 描述：封装了单个信息流的展示，关闭。
 * 当前仅仅支持addInfoFlowAd方法手动新增一个广告，然后通过initAd方法显示出来
 */
object InfoFlowAdHelper {


    private var dialogAdList: ArrayList<InfoFlowAdBean> = arrayListOf()

    fun getInfoFlowAd() : InfoFlowAdBean? {
        // 缓存超过两个时销毁最早的两个广告
        if (dialogAdList.size > 2) {
            dialogAdList.removeAt(0).ad.destroy()
            dialogAdList.removeAt(0).ad.destroy()
        }
        return if (dialogAdList.size > 0) {
            dialogAdList.removeAt(dialogAdList.size - 1)
        } else {
            null
        }
    }

    fun addInfoFlowAd(bean: InfoFlowAdBean) {
        dialogAdList.add(bean)
    }

    @JvmStatic
    @JvmOverloads
    fun initAd(activity: Activity, flAd: FrameLayout?, dislikeCallBack: DislikeCallBack? = null) {
        if (!AdConfig.OPEN_AD || flAd == null || activity.isFinishing) {
            return
        }
        var infoFlowAdBean = getInfoFlowAd()
        if (infoFlowAdBean?.ad == null) {
            AdManage.getInstance()?.showInfoFlowAd(activity, object : InfoFlowAdCallBack {

                override fun onRenderSuccess(view: View) {
                    infoFlowAdBean = getInfoFlowAd()
                    flAd.postDelayed({
                        infoFlowAdBean?.let {
                            fillAd(activity, flAd, it, dislikeCallBack)
                        }
                    }, 100)
                }

                override fun onAdShow() {
                    KLog.e("onAdShow")
                }

                override fun onAdClicked() {
                }

                override fun onError(errorMessage: String) {
                    KLog.e("onError$errorMessage")
                }
            }, (ScreenUtil.getScreenWidthDp(activity) * 0.7).toInt(), 0)

        } else {
            fillAd(activity, flAd, infoFlowAdBean!!, dislikeCallBack)
        }
    }

    private fun fillAd(
        act: Activity?,
        flAd: FrameLayout?,
        bean: InfoFlowAdBean,
        dislikeCallBack: DislikeCallBack?
    ) {
        flAd ?: return
        act ?: return
        if (act.isFinishing) {
            return
        }
        if (bean.ad.expressView?.parent != null) {
            (bean.ad.expressView?.parent as ViewGroup).removeAllViews()
        }
        flAd.removeAllViews()
        flAd.visibility = View.VISIBLE
        flAd.addView(bean.ad.expressView)
        bean.ad.setDislikeCallback(act, object : GMDislikeCallback {
            override fun onShow() {
                KLog.e("onShow")
            }

            override fun onSelected(position: Int, value: String) {
                KLog.e("onSelected")
                flAd.removeAllViews()
                flAd.visibility = View.GONE
                release()
                dislikeCallBack?.onDislike()
            }

            override fun onCancel() {
                KLog.e("onCancel")
            }

            override fun onRefuse() {
                KLog.e("onRefuse")
            }

        })

    }

    @JvmStatic
    fun release() {
        AdManage.getInstance()?.releaseInfoFlowAd()
    }

}
