package com.pritania.core.zero_bidding

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrotro.toast.ToastUtil
import com.pritania.cache.token.SpToken
import com.pritania.core.zero_bidding.entity.ReceiveBiddingBean
import com.pritania.util.RetrofitUtils
import kotlinx.coroutines.launch

/**
 * 0元竞价领取
 */
class ZeroBiddingReceiveViewModel : ViewModel() {

    val biddingReceive = MutableLiveData<Boolean>()
    val repeatExchange = MutableLiveData<Boolean>()

    fun getBiddingReceive(bean: ReceiveBiddingBean) {
        viewModelScope.launch {
            try {
                val map = HashMap<String, Any>()
                map["id"] = "${bean.id}"
                map["loginType"] = "${bean.loginType}"
                map["gameId"] = "${bean.gameId}"
                map["num"] = "${bean.num}"
                map["platform"] = "${bean.platform}"
                map["contact"] = "${bean.contact}"
                map["remarks"] = "${bean.remarks}"
                map["serviceArea"] = bean.serviceArea
                val result = RetrofitUtils.getService(ZeroBiddingService::class.java)
                    .getBiddingReceive(SpToken.getToken(), map)
                if (null != result && result.resultCode == 1) {
                    biddingReceive.value = true
                } else {
                    var msg = result?.resultMsg
                    if (TextUtils.isEmpty(msg)) {
                        msg = "信息保存失败，请重试"
                    }
                    if (TextUtils.equals("已存在该记录", msg)) {
                        repeatExchange.value = true
                    } else {
                        ToastUtil.show(msg)
                        biddingReceive.value = false
                    }
                }
            } catch (exception: Exception) {
                ToastUtil.show("信息保存失败，请重试")
                biddingReceive.value = false
            }
        }
    }

    fun getCriticalReceive(bean: ReceiveBiddingBean) {
        viewModelScope.launch {
            try {
                val map = HashMap<String, Any>()
                map["id"] = "${bean.id}"
                map["loginType"] = "${bean.loginType}"
                map["gameId"] = "${bean.gameId}"
                map["num"] = "${bean.num}"
                map["platform"] = "${bean.platform}"
                map["contact"] = "${bean.contact}"
                map["remarks"] = "${bean.remarks}"
                map["serviceArea"] = bean.serviceArea
                val result = RetrofitUtils.getService(ZeroBiddingService::class.java)
                    .receiveHitProduct(SpToken.getToken(), map)
                if (null != result && result.resultCode == 1) {
                    biddingReceive.value = true
                } else {
                    var msg = result?.resultMsg
                    if (TextUtils.isEmpty(msg)) {
                        msg = "信息保存失败，请重试"
                    }
                    if (TextUtils.equals("已存在该记录", msg)) {
                        repeatExchange.value = true
                    } else {
                        ToastUtil.show(msg)
                        biddingReceive.value = false
                    }
                }
            } catch (exception: Exception) {
                ToastUtil.show("信息保存失败，请重试")
                biddingReceive.value = false
            }
        }
    }

}
