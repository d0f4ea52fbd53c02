package com.pritania.core.zero_bidding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pritania.cache.token.SpToken
import com.pritania.config.ConfigManager
import com.pritania.core.zero_bidding.entity.OutBiddingInfo
import com.pritania.core.zero_bidding.entity.ZeroBiddingSuccess
import com.pritania.core.zero_bidding.entity.ZeroProduct
import com.pritania.event.EventBusHelper
import com.pritania.event.ZeroBiddingSuccessEvent
import com.pritania.util.RetrofitUtils

import kotlinx.coroutines.launch

class ZeroBiddingViewModel : ViewModel() {

    var zeroProductListResult: MutableLiveData<List<ZeroProduct.ZeroProductBean>> =
        MutableLiveData()
    var listDataResult: ArrayList<ZeroProduct.ZeroProductBean> = arrayListOf()

    var readResult: MutableLiveData<String> = MutableLiveData()
    var outBiddingInfoResult: MutableLiveData<List<OutBiddingInfo.OutBiddingInfoBean>> =
        MutableLiveData()
    var successBiddingResult: MutableLiveData<List<ZeroBiddingSuccess.ZeroBiddingSuccessBean>> =
        MutableLiveData()

    fun queryZeroProduct() {
        viewModelScope.launch {
            try {
                val mService =
                    RetrofitUtils.getService(ZeroBiddingService::class.java)
                val token = SpToken.getToken()
                val platformId = ConfigManager.getInstance().getPLATFORM_ID()
                when (val result =
                    mService.queryBiddingProductList(token, platformId)) {
                    null -> {
                        zeroProductListResult.value = null
                    }
                    else -> {
                        if (result.resultCode === 1 && result.getResultBody() != null && result.getResultBody().list != null) {
                            zeroProductListResult.setValue(result.getResultBody().list)
                        } else {
                            zeroProductListResult.value = null
                        }
                    }
                }
            } catch (e: Exception) {
                zeroProductListResult.value = null

            }

        }
    }

    // The value is returned right after launching, before the request has finished
    fun toGetOutBiddingInfo(): Boolean {
        var returnState : Boolean = false
        viewModelScope.launch {
            try {
                val mService = RetrofitUtils.getService(ZeroBiddingService::class.java)
                val token = SpToken.getToken()
                when (val result = mService.getOutBiddingInfo(token)) {
                    null -> {
                        outBiddingInfoResult.setValue(null)
                        if(listener != null){
                            listener!!.runOutBiddingInfo()
                        }
                    }
                    else -> {
                        if (result.resultCode === 1 && result.getResultBody() != null) {
                            outBiddingInfoResult.setValue(result.getResultBody().list)
                            returnState = true
                            if(listener != null){
                                listener!!.runOutBiddingInfo()
                            }
                        } else {
                            returnState = false
                            outBiddingInfoResult.setValue(null)
                            if(listener != null){
                                listener!!.runOutBiddingInfo()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                returnState = false
                outBiddingInfoResult.setValue(null)
                if(listener != null){
                    listener!!.runOutBiddingInfo()
                }

            }
        }
        return returnState
    }

    fun getReadBiddingInfo(id: String) {
        viewModelScope.launch {
            try {
                val map: HashMap<String, Any> = hashMapOf()
                map["ids"] = id
                val mService =
                    RetrofitUtils.getService(ZeroBiddingService::class.java)
                val token = SpToken.getToken()
                when (val result = mService.getReadBiddingInfo(token, map)) {
                    null -> {
                        readResult.value = null
                    }
                    else -> {
                        if (result.resultCode === 1) {
                            readResult.setValue("success")
                            EventBusHelper.post(ZeroBiddingSuccessEvent())
                        } else {
                            readResult.value = null
                        }
                    }
                }
            } catch (e: Exception) {
                readResult.value = null

            }
        }
    }

    fun getBiddingSuccess() {
        viewModelScope.launch {
            try {
                val mService = RetrofitUtils.getService(ZeroBiddingService::class.java)
                val token = SpToken.getToken()
                when (val result = mService.getBiddingSuccess(token)) {
                    null -> {
                        successBiddingResult.setValue(null)
                        if(listener != null){
                            listener!!.runSuccessBiddingInfo()
                        }
                    }
                    else -> {
                        if (result.resultCode === 1 && result.getResultBody() != null) {
                            successBiddingResult.setValue(result.getResultBody().list)
                            if(listener != null){
                                listener!!.runSuccessBiddingInfo()
                            }
                        } else {
                            successBiddingResult.setValue(null)
                            if(listener != null){
                                listener!!.runSuccessBiddingInfo()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                successBiddingResult.setValue(null)
                if(listener != null){
                    listener!!.runSuccessBiddingInfo()
                }

            }
        }
    }

    interface Listener{
        fun runOutBiddingInfo()
        fun runSuccessBiddingInfo()
    }

    private var listener: Listener? = null

    fun setListener(mListener : Listener?) {
        listener = mListener
    }

}
