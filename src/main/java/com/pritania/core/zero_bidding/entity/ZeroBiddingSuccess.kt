package com.pritania.core.zero_bidding.entity

data class ZeroBiddingSuccess(val list: List<ZeroBiddingSuccessBean>) {

    data class ZeroBiddingSuccessBean(
        val id: Int,
        val userId: Int,
        val pid: Int,
        val batch: String,
        val createDate: String,
        val status: Int,
        var countDown: Long,
        val name: String,
        val img: String,
        val typeName: String,
        val typeId: Int
    ) {
        var endTime: Long? = 0

        fun setEndTime(endTimes: Long) {
            endTime = endTimes
        }
    }
}
