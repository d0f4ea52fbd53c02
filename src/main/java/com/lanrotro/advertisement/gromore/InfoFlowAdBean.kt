/*
 * A mutable data-class holder for one GMNativeAd, so equality follows the wrapped ad.
 */
package com.lanrotro.advertisement.gromore

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd

data class InfoFlowAdBean(var ad: GMNativeAd)
