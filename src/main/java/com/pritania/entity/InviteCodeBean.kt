package com.pritania.entity

class InviteCodeBean {
    var code = ""
}
