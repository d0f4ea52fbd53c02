/*
 * Fills each row of the item_my_show_address layout from one address entry: name, phone, the
 * combined address and a marker shown only for the default address. The edit icon is registered
 * for child clicks, so taps on it reach the adapter's child-click listener rather than the
 * row-click listener.
 */
package com.pritania.core.address.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pritania.R
import com.pritania.core.address.entity.AddressListBean

class MyAddressAdapter :
    BaseQuickAdapter<AddressListBean.AddressBean, BaseViewHolder>(R.layout.item_my_show_address) {

    init {
        addChildClickViewIds(R.id.iv_item_address_edit)
    }

    override fun convert(holder: BaseViewHolder, item: AddressListBean.AddressBean) {

        val tv_userName = holder.getView<TextView>(R.id.tv_item_address_user_name)
        val tv_userPhone = holder.getView<TextView>(R.id.tv_item_address_user_phone)
        val tv_main = holder.getView<TextView>(R.id.tv_item_address_main)
        val tv_default = holder.getView<TextView>(R.id.tv_item_address_default)

        // Both branches set visibility because recycled rows keep the previous item's state; GONE
        // also frees the marker's space.
        if (item.isDefault) {
            tv_default.visibility = View.VISIBLE
        } else {
            tv_default.visibility = View.GONE
        }
        tv_userName.text = item.name
        tv_userPhone.text = item.telephone
        // Joins the address and its detail with two spaces, for example "Main St  Apt 4".
        tv_main.text = "${item.address}  ${item.addressDetail}"
    }


}
