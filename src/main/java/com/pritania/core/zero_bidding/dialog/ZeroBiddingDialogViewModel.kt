package com.pritania.core.zero_bidding.dialog

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrotro.toast.ToastUtil
import com.pritania.cache.token.SpToken
import com.pritania.core.zero_bidding.ZeroBiddingService
import com.pritania.core.zero_bidding.entity.BiddingInfo
import com.pritania.util.RetrofitUtils
import com.sw.basiclib.utils.DateUtil
import com.sw.basiclib.utils.SPUtils
import kotlinx.coroutines.launch
import java.util.Date

class ZeroBiddingDialogViewModel: ViewModel() {

    val biddingInfo = MutableLiveData<BiddingInfo?>()
    val bidingTime = MutableLiveData<Int>()
    val biddingSuccess = MutableLiveData<Boolean>()

    fun getBiddingInfo(pid: String) {

        viewModelScope.launch {
            try {
                val map = HashMap<String, Any>()
                map["pid"] = pid
                val api = RetrofitUtils.getService(
                    ZeroBiddingService::class.java
                )
                val result = api.queryBiddingProductInfo(SpToken.getToken(), map)
                if (result != null && result.resultCode == 1 && result.resultBody != null) {
                    biddingInfo.value = result.resultBody
                } else {
                    biddingInfo.value = null
                }
            } catch (e: java.lang.Exception) {
                biddingInfo.value = null
            }
        }
    }

    fun getBidding(nPid: String, nIntegral: Int, nBatch: String) {

        viewModelScope.launch {
            try {
                val map = HashMap<String, Any>()
                map["pid"] = nPid
                map["integral"] = nIntegral
                map["batch"] = nBatch
                val api = RetrofitUtils.getService(
                    ZeroBiddingService::class.java
                )
                val result = api.sendBidding(SpToken.getToken(), map)
                if (result != null && result.resultCode == 1) {
                    biddingSuccess.value = true
                } else {
                    val msgTip = if (result == null || TextUtils.isEmpty(result.resultMsg)) "竞价失败，请重试" else result.resultMsg
                    ToastUtil.showAtCenter(msgTip)
                    biddingSuccess.value = false
                }
            } catch (e: java.lang.Exception) {
                biddingSuccess.value = false
            }
        }
    }

    // Preference key for the bidding count, one per calendar day
    private var biddingSecond = "BIDDING_SECOND_TIMES" + DateUtil.format("yyyyMMdd", Date())

    fun setBiddingTime(num: Int) {
        SPUtils.put(biddingSecond, num)
        bidingTime.value = num
    }

    fun getBiddingTime(): Int {
        val time = SPUtils.get(biddingSecond, 0) as Int
        bidingTime.value = time
        return time
    }

}
