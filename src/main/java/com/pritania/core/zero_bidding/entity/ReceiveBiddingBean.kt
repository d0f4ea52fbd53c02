package com.pritania.core.zero_bidding.entity

data class ReceiveBiddingBean(
    var id: Long? = 0,
    var loginType: Int? = 0,//登录方式
    var gameId: String? = "",//游戏id
    var num: String? = "",//数量
    var platform: Int? = 0,//所在平台
    var contact: String? = "",//联系方式
    var remarks: String? = "",//备注
    var name: String? = "",//商品名称
    var image: String? = "",//商品图片
    var typeName: String = "",
    var typeId: Int = -1,
    var serviceArea: String = ""
) {
}
