package com.pritania.core.address.entity

data class UserAddressBean(val userAddress: UserAddress) {
    data class UserAddress(
         var id: Int? = null,
         var userId: Int? = null,
         var name: String? = "",
         var telephone: String? = "",
         var areaCode: String? = "",
         var address: String? = "",
         var addressDetail: String? = "",
         var isDefault: Boolean? = false,
         var type: Int? = null
    )
}
