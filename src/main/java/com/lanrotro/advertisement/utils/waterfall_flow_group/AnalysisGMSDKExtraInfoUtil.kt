/*
 * Reads the GroMore SDK extra-info map and stores its reward-video label in AdConfig.USER_VALUE.
 * The gm_usb entry is a JSON string that Gson parses into GMSDKExtraInfoBean. A label of "no
 * match" falls back to the value cached by SpUserValue, and an empty label leaves USER_VALUE
 * unchanged. Nothing runs when SpInitConfig.openTopOn() is true.
 */
package com.lanrotro.advertisement.utils.waterfall_flow_group

import android.text.TextUtils
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.google.gson.Gson
import com.lanrotro.log.KLog
import com.sw.basiclib.advertisement.cache.SpInitConfig
import com.sw.basiclib.advertisement.cache.SpUserValue
import com.sw.basiclib.advertisement.config.AdConfig
import kotlin.jvm.JvmStatic

/**
 * @Des 解析 GMSDKExtraInfoBean 将 label_name 存起来
 */
object AnalysisGMSDKExtraInfoUtil {
    @JvmStatic
    fun analysis() {
        if (SpInitConfig.openTopOn()) return

        try {
            val manager = GMMediationAdSdk.getGMSDKExtraInfo()
            KLog.e("fuck==getGMSDKExtraInfo==$manager")
            (manager["gm_usb"] as String).let {
                if (!TextUtils.isEmpty(it)) {
                    val gMSDKExtraInfoBean = Gson().fromJson(it, GMSDKExtraInfoBean::class.java)
                    if (gMSDKExtraInfoBean != null && gMSDKExtraInfoBean.rewardVideo != null && !TextUtils.isEmpty(gMSDKExtraInfoBean.rewardVideo.label_name)) {
                        AdConfig.USER_VALUE = if (TextUtils.equals("no match", gMSDKExtraInfoBean.rewardVideo.label_name)) {
                            SpUserValue.getUserValue()
                        } else {
                            gMSDKExtraInfoBean.rewardVideo.label_name
                        }

                        KLog.e("fuck gMSDKExtraInfoBean label_name==${AdConfig.USER_VALUE}")
                    }
                }
            }
        } catch (e: Exception) {
            KLog.e("fuck gMSDKExtraInfoBean error==${e.message}")
        }
    }
}
