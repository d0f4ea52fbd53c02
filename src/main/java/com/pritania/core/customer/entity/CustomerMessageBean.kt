package com.pritania.core.customer.entity

class CustomerMessageBean {
    var resultCode = 0
    var list: List<CustomerMessage>? = null

    inner class CustomerMessage {
        var id = 0
        var userId = 0
        var type = 0
        var status = 0
        var contactType = 0
        var content = ""
        var contact = ""
        var createDate = ""
    }
}
