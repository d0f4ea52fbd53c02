package com.pritania.core.user.entity

/**
 * 找回原账号bean
 */
class FindBackAccountBean {
    var list: List<Item>? = null

    class Item {
        var activity: Int = 0
        var exchangeCount: Int = 0
        var imgUrl: String? = null
        var integral: Int = 0
        var name: String? = null
        var type: Int = 0
        var wxId: String? = null

    }
}
