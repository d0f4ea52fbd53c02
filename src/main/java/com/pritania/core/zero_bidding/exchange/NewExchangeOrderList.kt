package com.pritania.core.zero_bidding.exchange

data class NewExchangeOrderList(val list: List<ExchangeOrderBean>) {
    data class ExchangeOrderBean(
        var id: Int = 0,
        var userId: Int = 0,
        var pid: Int = 0,
        var status: Int = 0,
        var type: Int = 0,
        var createDate: String = "",
        var num: String = "",
        var loginType: Int = 0,
        var gameId: String = "",
        var platform: Int = 0,
        var contact: String = "",
        var remarks: String = "",
        var name: String = "",
        var typeName: String = "",
        var typeId: Int = 0,
        var canSprint: Boolean = true,
        var img: String = "",
    )
}
