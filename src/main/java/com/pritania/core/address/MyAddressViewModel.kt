package com.pritania.core.address

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pritania.cache.token.SpToken
import com.pritania.core.address.entity.AddressListBean
import com.pritania.core.address.entity.UserAddressBean
import com.pritania.util.RetrofitUtils

import kotlinx.coroutines.launch

/**
 * 地址列表
 */
class MyAddressViewModel : ViewModel() {


    val showAddressResult = MutableLiveData<List<AddressListBean.AddressBean>>()
    fun showAddress() {
        showLoading.postValue(true)

        viewModelScope.launch {
            try {
                val result = RetrofitUtils.getService(MyAddressService::class.java)
                    .showAddress(SpToken.getToken())

                if (result?.resultCode == 1 && result.resultBody != null)
                    showAddressResult.value = result.resultBody.list
                else showAddressResult.value = null
            } catch (e: Exception) {
                showAddressResult.value = null
            } finally {
                showLoading.postValue(false)
            }
        }
    }

    val addAddressResult = MutableLiveData<Boolean>()
    fun addAddress(bean: UserAddressBean.UserAddress) {
        showLoading.postValue(true)
        viewModelScope.launch {
            try {
                val map = HashMap<String, Any>().apply {
                    put("name", bean.name.toString())
                    put("id", bean.id.toString())
                    put("telephone", bean.telephone.toString())
                    put("areaCode", bean.areaCode.toString())
                    put("address", bean.address.toString())
                    put("addressDetail", bean.addressDetail.toString())
                    put("isDefault", bean.isDefault.toString())
                    put("type", bean.type.toString())

                }

                val result = RetrofitUtils.getService(MyAddressService::class.java)
                    .addAddress(SpToken.getToken(), map)


                addAddressResult.value = result?.resultCode == 1
            } catch (e: Exception) {
                addAddressResult.value = false
            } finally {
                showLoading.postValue(false)
            }
        }
    }

    val editAddressResult = MutableLiveData<UserAddressBean.UserAddress>()
    fun editAddress(mId: String) {
        showLoading.postValue(true)

        viewModelScope.launch {
            try {
                val result = RetrofitUtils.getService(MyAddressService::class.java)
                    .editAddress(mId)

                if (result?.resultCode == 1 && result.resultBody != null)
                    editAddressResult.value = result.resultBody.userAddress
                else editAddressResult.value = null
            } catch (e: Exception) {
                editAddressResult.value = null
            } finally {
                showLoading.postValue(false)
            }
        }
    }

    val deleteAddressResult = MutableLiveData<String>()
    fun deleteAddress(mId: String) {
        showLoading.postValue(true)
        viewModelScope.launch {
            try {
                val result = RetrofitUtils.getService(MyAddressService::class.java)
                    .deleteAddress(mId)

                if (result?.resultCode == 1)
                    deleteAddressResult.value = "删除成功"
                else if (result?.resultMsg != null)
                    deleteAddressResult.value = result.resultMsg
                else deleteAddressResult.value = "删除失败"
            } catch (e: Exception) {
                deleteAddressResult.value = "删除失败"
            } finally {
                showLoading.postValue(false)
            }
        }
    }

    val showLoading = MutableLiveData<Boolean>()

}
