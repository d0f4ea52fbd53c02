package com.pritania.core.zero_bidding.entity

data class BiddingInfo(
    val userImg: String,
    val integral: String,
    val productImg: String,
    val batch: String,
    val userName: String,
    val userId: String,
    val productName: String,
    val type: Int,
    val history: List<HistoryBean>
) {
    data class HistoryBean(
        val id: Int,
        val integral: Int,
        val status: Int,
        val readed: Boolean,
        val pid: Int,
        val createDate: String,
        val updateDate: String,
        val userId: String,
        val batch: String,
    )
}
