package com.pritania.core.zero_bidding.exchange

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pritania.cache.token.SpToken
import com.pritania.core.zero_bidding.ZeroBiddingService
import com.pritania.core.zero_bidding.exchange.NewExchangeOrderList.ExchangeOrderBean
import com.pritania.util.RetrofitUtils
import kotlinx.coroutines.launch

class ExchangeBiddingViewModel:ViewModel() {
    var biddingListResult = MutableLiveData<List<ExchangeOrderBean>?>()

    fun getBiddingList() {
        viewModelScope.launch {
            try {
                val service = RetrofitUtils.getService(
                    ZeroBiddingService::class.java
                )
                val token = SpToken.getToken()
                val result = service.getBiddingList(token)
                if (result != null && result.resultCode == 1 && result.resultBody != null) {
                    val response = result.resultBody
                    biddingListResult.value = response.list
                } else {
                    biddingListResult.value = null
                }
            } catch (e: Exception) {
                biddingListResult.value = null
            }
        }
    }
}
