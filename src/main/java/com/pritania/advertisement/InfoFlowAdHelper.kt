package com.pritania.advertisement

import android.app.Activity
import android.widget.FrameLayout

import com.lanrotro.advertisement.gromore.GMInfoFlowAdHelper
import com.pritania.advertisement.config.AdConfigManager
import com.sw.advertisement.topon.TopOnInfoFlowAdHelper
import com.sw.basiclib.advertisement.cache.SpInitConfig

import kotlin.jvm.JvmStatic

object InfoFlowAdHelper {

    @JvmStatic
    fun initAd(activity: Activity, flAd: FrameLayout?) {
        if (SpInitConfig.openTopOn()) {
            TopOnInfoFlowAdHelper.initAd(activity, AdConfigManager.getInstance().topOnInfoFlow, flAd)
        } else {
            GMInfoFlowAdHelper.initAd(activity, AdConfigManager.getInstance().groMoreInfoFlow, flAd)
        }
    }

}
