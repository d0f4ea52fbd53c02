/*
 * Edit mode of the address form. After the parent's setup it shows the delete button and observes
 * the fetched address, which fills the fields and sets editAddress. It also observes the delete
 * result. Last, it asks the view model for the address named by the ADDRESS_ID extra. A null fetch
 * result shows a toast and closes the page.
 */
package com.pritania.core.address

import android.text.TextUtils
import android.view.View
import com.lanrotro.toast.ToastUtil
import com.pritania.listener.OnFastClickListener

/**
 * 编辑、删除收货地址（ADDRESS_ID）
 */
class MyEditAddressActivity : MyAddAddressActivity() {

    override val pageTitle = "编辑地址"

    override fun initLayout() {
        super.initLayout()
        val addressId = intent.getStringExtra("ADDRESS_ID") ?: ""

        tvDelete.visibility = View.VISIBLE
        tvDelete.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                viewModel.deleteAddress(addressId)
            }
        })

        viewModel.editAddressResult.observe(this) { address ->
            if (address == null) {
                ToastUtil.show("地址获取失败，请稍后再试")
                finish()
                return@observe
            }
            // Setting editAddress makes a later save keep this id and areaCode and send type 2.
            editAddress = address
            etName.setText(address.name)
            etPhone.setText(address.telephone)
            etArea.setText(address.address)
            etDetail.setText(address.addressDetail)
            cbDefault.isChecked = address.isDefault == true
        }
        viewModel.deleteAddressResult.observe(this) {
            ToastUtil.show(it)
            // Only the exact message 删除成功 closes the page; any other text is shown and the page
            // stays open.
            if (TextUtils.equals("删除成功", it)) {
                finish()
            }
        }
        // Requested last, after all observers are attached.
        viewModel.editAddress(addressId)
    }
}
