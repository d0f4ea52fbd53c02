package com.pritania.core.wish_list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pritania.cache.token.SpToken
import com.pritania.config.ConfigManager
import com.pritania.core.wish_list.entity.WishListBean
import com.pritania.util.RetrofitUtils
import kotlinx.coroutines.launch

class WishListViewModel : ViewModel() {

    // 添加心愿
    var addWishResult = MutableLiveData<Boolean>()

    // 是否有未读记录
    var hasUnreadWishResult = MutableLiveData<Boolean>()

    // 获取心愿列表
    var getWishesListResult = MutableLiveData<List<WishListBean.Item>>()

    // 是否显示加载框
    val showLoading = MutableLiveData<Boolean>()

    fun addWishes(content: String) {
        showLoading.postValue(true)
        viewModelScope.launch {
            try {
                val params: HashMap<String, Any> = HashMap()
                params["appId"] = ConfigManager.getInstance().PLATFORM_ID
                params["content"] = content
                val service =
                    RetrofitUtils.getService(WishListService::class.java)
                val result = service.addWishes(SpToken.getToken(), params)
                addWishResult.value = result?.resultCode == 1
            } catch (e: Exception) {
                addWishResult.value = false
            } finally {
                showLoading.postValue(false)
            }
        }
    }

    fun getWishList() {
        showLoading.postValue(true)
        viewModelScope.launch {
            try {
                val service =
                    RetrofitUtils.getService(WishListService::class.java)
                val result = service.getWishesList(SpToken.getToken())
                if (result?.resultCode == 1 && result.resultBody != null) {
                    getWishesListResult.value = (result.resultBody)?.list
                } else getWishesListResult.value = null
            } catch (e: Exception) {
                getWishesListResult.value = null
            } finally {
                showLoading.postValue(false)
            }
        }
    }



    fun hasUnreadWish() {
        showLoading.postValue(true)
        viewModelScope.launch {
            try {
                val service =
                    RetrofitUtils.getService(WishListService::class.java)
                val result = service.hasUnreadWish(SpToken.getToken())
                hasUnreadWishResult.value = result?.resultCode == 1
            } catch (e: Exception) {
                hasUnreadWishResult.value = false
            } finally {
                showLoading.postValue(false)
            }
        }
    }
}
