package com.pritania.core.customer.entity

class CustomerReplyBean {
    var resultCode = 0
    var list: List<CustomerReply>? = null

    inner class CustomerReply {
        var id = 0
        var recordId = 0
        var type = 0
        var content = ""
        var createDate = ""
    }
}
