package com.sw.advertisement.topon

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout

import com.sw.basiclib.advertisement.config.AdConfig

object TopOnInfoFlowAdHelper {

    @JvmStatic
    fun initAd(activity: Activity, adPosId: String, flAd: FrameLayout?) {
        if (!AdConfig.OPEN_AD || flAd == null) {
            return
        }
        if (!activity.isFinishing) {
            val adWidth = (activity.resources.displayMetrics.widthPixels / 4) * 3
            TopOnPlug.instance?.loadInfoFlowAd(activity, adPosId, flAd, null, adWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
