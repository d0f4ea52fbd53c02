package com.pritania.core.address.entity

data class AddressListBean(val list: List<AddressBean>) {

    data class AddressBean(
        val id: Int,
        val userId: Int,
        val name: String,
        val telephone: String,
        val areaCode: String,
        val address: String,
        val addressDetail: String,
        val isDefault: Boolean
    )


}
