package com.pritania.core.zero_bidding.entity

data class OutBiddingInfo(val list: List<OutBiddingInfoBean>) {

    data class OutBiddingInfoBean(
        val integral: Int,
        val productImg: String,
        val batch: String,
        val pid: Int,
        val id: Int,
        val productName: String
    )
}
