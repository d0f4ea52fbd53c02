package com.lanrotro.advertisement.utils

import com.lanrotro.advertisement.base.AdType

import java.util.Random

object AdTypeHelper {

    fun getSplashAdType(): AdType {
        val random = Random()
        val i = random.nextInt(20)
        return if (i <= 17) {
            AdType.AD_BYTEDANCE
        } else if (i == 18) {
            AdType.AD_KS
        } else {
            AdType.AD_TENCENT
        }
    }

    fun getInsertAdType(): AdType {
        return AdType.AD_BYTEDANCE
    }

    fun getInfoAdType(): AdType {

        val random = Random()
        val i = random.nextInt(20)
        return if (i <= 17) {
            AdType.AD_BYTEDANCE
        } else if (i == 18) {
            AdType.AD_KS
        } else {
            AdType.AD_TENCENT
        }
    }

    fun getBannerAdType(): AdType {
        val random = Random()
        val i = random.nextInt(20)
        return if (i <= 17) {
            AdType.AD_BYTEDANCE
        } else if (i == 18) {
            AdType.AD_KS
        } else {
            AdType.AD_TENCENT
        }
    }

}
