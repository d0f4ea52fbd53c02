package com.lanrotro.advertisement.gromore

import android.text.TextUtils
import com.bytedance.msdk.api.GMAdEcpmInfo
import com.lanrotro.log.KLog

object GmHelper {

    fun getEcpm(adEcpmInfo: GMAdEcpmInfo?): String {
        var ecpm = "0"
        try {
            if (adEcpmInfo?.preEcpm != null && !TextUtils.isEmpty(adEcpmInfo.preEcpm)) {
                ecpm = adEcpmInfo.preEcpm
            }
        } catch (e: Exception) {
            KLog.e("preEcpm==error===${e.message}")
        }
        return ecpm
    }

    fun getAdn(adEcpmInfo: GMAdEcpmInfo?): String {
        var adn = ""
        try {
            if (adEcpmInfo != null) {
                // bidding request types get a "BD" suffix
                val isBiding =
                    adEcpmInfo.reqBiddingType == 1 || adEcpmInfo.reqBiddingType == 2
                adn = adEcpmInfo.adNetworkPlatformName.toString()
                if (isBiding) {
                    adn += "BD"
                }
            }
        } catch (e: Exception) {
            KLog.e("adNetworkPlatformName==error===${e.message}")
        }
        return adn
    }
}
