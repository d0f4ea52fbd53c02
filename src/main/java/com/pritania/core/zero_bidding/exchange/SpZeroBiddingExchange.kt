/*
 * Stores an integer exchange status per order number through SPUtils, using one shared key prefix.
 */
package com.pritania.core.zero_bidding.exchange

import com.sw.basiclib.utils.SPUtils

/**
 * 0元竞价订单的兑换状态（按订单号），未记录时为 -1
 */
object SpZeroBiddingExchange {
    private const val EXCHANGE_STATUS = "zero_bidding_exchange_status_"

    @JvmStatic
    fun saveExchangeStatus(num: String, status: Int) {
        SPUtils.put(EXCHANGE_STATUS + num, status)
    }

    @JvmStatic
    fun getExchangeStatus(num: String): Int {
        // The key is the prefix followed by num, so each order number gets its own key. The cast
        // assumes the stored value is an Int.
        return SPUtils.get(EXCHANGE_STATUS + num, -1) as Int
    }
}
