/*
 * Fetches card-composition data from a remote service and publishes each outcome through LiveData
 * fields that the UI observes. Every request method starts a coroutine in viewModelScope, so work
 * is cancelled when the ViewModel is cleared and results are written on that scope's main
 * dispatcher. The inline requests get CardComposeService from RetrofitUtils and pass the SpToken
 * token with the caller's map. They treat resultCode 1 as success, and most map failures and
 * exceptions to null. Three queries hand their coroutine body to loader objects that receive the
 * map and this ViewModel.
 */
package com.pritania.core.card_compose.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pritania.cache.token.SpToken
import com.pritania.core.card_compose.bean.CardComposeAppointCardBean
import com.pritania.core.card_compose.bean.CardComposeAppointCardInfoBean
import com.pritania.core.card_compose.bean.CardComposeBean
import com.pritania.core.card_compose.bean.CardComposeDrawCardBean
import com.pritania.core.card_compose.bean.CardComposeRecordBean
import com.pritania.core.card_compose.bean.CardComposeRecordListBean
import com.pritania.core.card_compose.bean.CardComposeResultBean
import com.pritania.core.card_compose.service.CardComposeService
import com.pritania.util.RetrofitUtils

import kotlinx.coroutines.launch

/**
 * 卡牌合成相关
 */
class CardComposeViewModel : ViewModel() {

    //卡牌合成界面已拥有的卡牌列表数据
    var cardList: MutableLiveData<List<CardComposeBean>?> = MutableLiveData()

    //可抽取的卡牌列表数据
    var drawCardList: MutableLiveData<List<CardComposeDrawCardBean>?> = MutableLiveData()

    //可抽取的卡牌详情数据
    var appointCardBean: MutableLiveData<CardComposeAppointCardInfoBean> = MutableLiveData()

    //合成消耗或当前当前拥有卡牌的详情数据
    var appointCardInfoBean: MutableLiveData<CardComposeAppointCardInfoBean> = MutableLiveData()

    //卡牌合成记录
    var composeRecordList: MutableLiveData<List<CardComposeRecordBean>?> = MutableLiveData()

    //卡牌合成结果
    var composeResult: MutableLiveData<String?> = MutableLiveData()

    //卡牌升品
    var sprintCardResult: MutableLiveData<String?> = MutableLiveData()

    //卡牌确认合成
    var cardConfirmComposeResult: MutableLiveData<CardComposeResultBean> = MutableLiveData()

    /**
     * 请求分卡牌合成界面已拥有的卡牌列表
     */
    fun queryCardList(map: HashMap<String, Any>) {
        // The loader is the coroutine body itself, and it gets this ViewModel so its work stays
        // tied to this ViewModel's scope.
        viewModelScope.launch(block = CardListLoader(map, this))
    }

    /**
     * 请求可抽取的卡牌列表
     */
    fun queryDrawCardList(map: HashMap<String, Any>) {
        viewModelScope.launch(block = DrawCardListLoader(map, this))
    }

    /**
     * 请求可抽取的指定卡牌详情数据
     */
    fun queryDrawCardById(map: HashMap<String, Any>) {
        viewModelScope.launch(block = DrawCardByIdLoader(map, this))
    }

    /**
     * 卡牌合成请求
     */
    fun composeCard(map: HashMap<String, Any>) {
        // Setting value directly is allowed here because viewModelScope resumes on the main thread
        // after the suspending service call returns.
        viewModelScope.launch {
            try {
                val service = RetrofitUtils.getService(CardComposeService::class.java)
                val result = service.composeCard(SpToken.getToken(), map)
                // A null response makes the comparison null == 1, which is false, so it falls into
                // the failure branch.
                if (result?.resultCode == 1) {
                    // 请求成功
                    composeResult.value = result.resultMsg
                } else {
                    // 请求失败
                    composeResult.value = result?.resultMsg
                }
            } catch (e: Exception) {
                // 请求异常
                composeResult.value = null
            }
        }
    }

    /**
     * 卡牌合成记录查询
     */
    fun queryCardComposeRecord(map: HashMap<String, Any>) {
        // Only resultCode 1 with a body yields a list; any other code, a null response or an
        // exception posts null.
        viewModelScope.launch {
            try {
                val service = RetrofitUtils.getService(CardComposeService::class.java)
                val result = service.queryCardComposeRecordList(SpToken.getToken(), map)
                // If resultBody holds another non-null type, the cast throws ClassCastException,
                // which the catch turns into null.
                if (result?.resultCode == 1) {
                    // 请求成功
                    val resultBody = result.resultBody as CardComposeRecordListBean?
                    composeRecordList.value = resultBody?.list
                } else {
                    // 请求失败
                    composeRecordList.value = null
                }
            } catch (e: Exception) {
                // 请求异常
                composeRecordList.value = null
            }
        }
    }

    /**
     * 卡牌升品
     */
    fun cardSprint(map: HashMap<String, Any>) {
        // Unlike composeCard, a failed upgrade posts null instead of the server message, so only
        // success yields a non-null string.
        viewModelScope.launch {
            try {
                val service = RetrofitUtils.getService(CardComposeService::class.java)
                val result = service.cardSprint(SpToken.getToken(), map)
                if (result?.resultCode == 1) {
                    // 请求成功
                    sprintCardResult.value = result.resultMsg
                } else {
                    //请求失败
                    sprintCardResult.value = null
                }
            } catch (e: Exception) {
                //请求异常
                sprintCardResult.value = null
            }
        }
    }

    /**
     * 确认合成接口
     */
    fun cardConfirmCompose(map: HashMap<String, Any>) {
        viewModelScope.launch {
            try {
                val service = RetrofitUtils.getService(CardComposeService::class.java)
                val result = service.cardConfirmCompose(SpToken.getToken(), map)
                // Success needs both code 1 and a non-null body, so observers receive either a
                // full result or null.
                if (result?.resultCode == 1 && result.resultBody != null) {
                    // 请求成功
                    cardConfirmComposeResult.value = result.resultBody
                } else {
                    //请求失败
                    cardConfirmComposeResult.value = null
                }
            } catch (e: Exception) {
                //请求异常
                cardConfirmComposeResult.value = null
            }
        }
    }

    /**
     * 根据卡牌ID查询卡牌信息接口
     */
    fun queryCardInfoById(map: HashMap<String, Any>) {
        viewModelScope.launch {
            try {
                val service = RetrofitUtils.getService(CardComposeService::class.java)
                val result = service.queryCardInfoById(SpToken.getToken(), map)
                // All three checks must pass before the cast body's data is published. A body of
                // another type throws, and the catch handles that as an error.
                if (result?.resultCode == 1 && result.resultBody != null && (result.resultBody as CardComposeAppointCardBean).data != null) {
                    // 请求成功
                    appointCardInfoBean.value = (result.resultBody as CardComposeAppointCardBean).data
                } else {
                    //请求失败
                    appointCardInfoBean.value = null
                }
            } catch (e: Exception) {
                //请求异常
                appointCardInfoBean.value = null
            }
        }
    }

}
