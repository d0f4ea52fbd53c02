package com.pritania.core.user.entity

class AccountBean {
    var activity: Int = 0
    var exchangeCount: Int = 0
    var integral: Int = 0
}
