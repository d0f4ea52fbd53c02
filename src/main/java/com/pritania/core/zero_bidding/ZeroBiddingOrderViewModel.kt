package com.pritania.core.zero_bidding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pritania.cache.token.SpToken
import com.pritania.core.zero_bidding.entity.OrderInfo.OrderBean
import com.pritania.util.RetrofitUtils
import kotlinx.coroutines.launch

/**
 * 0元竞价订单详情
 */
class ZeroBiddingOrderViewModel : ViewModel() {

    val orderInfoResult = MutableLiveData<OrderBean?>()
    val sprintRecordResult = MutableLiveData<String?>()

    fun getOrderInfo(id: String) {
        viewModelScope.launch {
            try {
                val map = HashMap<String, Any>()
                map["id"] = id
                val result = RetrofitUtils.getService(ZeroBiddingService::class.java)
                    .getOrderInfo(SpToken.getToken(), map)
                if (null != result && result.resultCode == 1 && null != result.resultBody) {
                    orderInfoResult.value = result.resultBody!!.order
                } else {
                    orderInfoResult.value = null
                }
            } catch (exception: Exception) {
                orderInfoResult.value = null
            }
        }
    }

    fun getSprintRecord(id: String) {
        viewModelScope.launch {
            try {
                val map = HashMap<String, Any>()
                map["id"] = id
                val result = RetrofitUtils.getService(ZeroBiddingService::class.java)
                    .getSprintRecord(SpToken.getToken(), map)
                if (null != result && result.resultCode == 1) {
                    sprintRecordResult.value = "success"
                } else {
                    sprintRecordResult.value = null
                }
            } catch (exception: Exception) {
                sprintRecordResult.value = null
            }
        }
    }

}
