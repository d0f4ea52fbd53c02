/*
 * Address form screen. initLayout wires the save button and observes the view model. saveAddress
 * validates four fields in order and sends one UserAddress to addAddress. A true result shows a
 * success toast and closes the page, while false keeps the form open for another try. Subclasses
 * reuse the form by setting editAddress. Its id and areaCode are carried into the saved address,
 * and its presence switches the request type from 1 to 2. areaCode is never typed into this form.
 */
package com.pritania.core.address

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.lanrotro.toast.ToastUtil
import com.pritania.BaseActivity
import com.pritania.R
import com.pritania.core.address.entity.UserAddressBean
import com.pritania.dialog.LoadingDialog
import com.pritania.listener.OnFastClickListener
import com.pritania.util.RegexValidateUtil

/**
 * 新增收货地址（编辑地址页沿用同一表单）
 */
open class MyAddAddressActivity : BaseActivity() {

    private var mLoading: LoadingDialog? = null

    /**
     * Lazy, so the view model is fetched from ViewModelProvider on first use and then reused.
     */
    protected val viewModel: MyAddressViewModel by lazy {
        ViewModelProvider(this).get(MyAddressViewModel::class.java)
    }

    /**
     * Each view is found on first access and then kept for later reads.
     */
    protected val etName by lazy { findViewById<EditText>(R.id.et_address_name) }
    protected val etPhone by lazy { findViewById<EditText>(R.id.et_address_phone) }
    protected val etArea by lazy { findViewById<EditText>(R.id.et_address_area) }
    protected val etDetail by lazy { findViewById<EditText>(R.id.et_address_detail) }
    protected val cbDefault by lazy { findViewById<CheckBox>(R.id.cb_address_default) }
    protected val tvDelete by lazy { findViewById<TextView>(R.id.tv_delete_address) }

    //编辑时为已有地址
    protected var editAddress: UserAddressBean.UserAddress? = null

    protected open val pageTitle = "新增地址"

    override fun getLayout(): Int {
        return R.layout.activity_my_edit_address
    }

    override fun initLayout() {
        mLoading = LoadingDialog(this)
        initToolBar(pageTitle, "", null)

        findViewById<View>(R.id.tv_save_address).setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                saveAddress()
            }
        })

        viewModel.addAddressResult.observe(this) {
            if (it) {
                ToastUtil.show("保存成功")
                finish()
            } else {
                ToastUtil.show("保存失败，请稍后再试")
            }
        }
        viewModel.showLoading.observe(this) {
            if (it) mLoading?.show() else mLoading?.cancel()
        }
    }

    private fun saveAddress() {
        val name = etName.text.toString().trim()
        val phone = etPhone.text.toString().trim()
        val area = etArea.text.toString().trim()
        val detail = etDetail.text.toString().trim()
        // Checks run top to bottom and only the first failure is reported. For example, an empty
        // name with a bad phone shows only the name message. Values are trimmed first, so
        // whitespace-only input counts as empty.
        when {
            name.isEmpty() -> ToastUtil.show("请输入收货人姓名")
            !RegexValidateUtil.isChinaPhoneLegal(phone) -> ToastUtil.show("请输入正确的手机号")
            area.isEmpty() -> ToastUtil.show("请输入所在地区")
            detail.isEmpty() -> ToastUtil.show("请输入详细地址")
            else -> viewModel.addAddress(
                UserAddressBean.UserAddress(
                    id = editAddress?.id ?: 0,
                    name = name,
                    telephone = phone,
                    areaCode = editAddress?.areaCode ?: "",
                    address = area,
                    addressDetail = detail,
                    isDefault = cbDefault.isChecked,
                    type = if (editAddress == null) 1 else 2
                )
            )
        }
    }
}
