package com.pritania.core.card_compose.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pritania.MyApplication
import com.pritania.core.card_compose.bean.CardComposeType
import com.pritania.core.card_compose.service.CardComposeService
import com.pritania.util.RetrofitUtils
import com.sw.basiclib.advertisement.config.AdConfig
import com.sw.basiclib.utils.ChannelHelper

import kotlinx.coroutines.launch

class CardComposeTypeModel : ViewModel() {

    //卡类型
    val cardTypeResult = MutableLiveData<MutableList<CardComposeType>>()

    //获取卡类型
    fun getCardType(map: HashMap<String, Any>) {
        viewModelScope.launch {
            try {
                val result = RetrofitUtils.getService(CardComposeService::class.java)
                    .getDrawCardType(map)
                if (result != null && result.resultCode == 1 && result.resultBody != null && result.resultBody!!.list != null) {
                    val list = result.resultBody!!.list

                    val context = MyApplication.getAppContext()
                    ChannelHelper.getChannel(context)
                    //未开启广告时去掉部分卡类型
                    if (!AdConfig.OPEN_AD) {
                        for (i in list!!.size - 1 downTo 0) {
                            val cardTypeStr = list[i].cardType
                            if (
                                cardTypeStr.contains("点券") ||
                                cardTypeStr.contains("手机") ||
                                cardTypeStr.contains("电脑") ||
                                cardTypeStr.contains("推荐")
                            ) {
                                list.removeAt(i)
                            } else if (
                                cardTypeStr.contains("热门") ||
                                cardTypeStr.contains("王者") ||
                                cardTypeStr.contains("和平精英") ||
                                cardTypeStr.contains("原神") ||
                                cardTypeStr.contains("QQ") ||
                                cardTypeStr.contains("金铲铲") ||
                                cardTypeStr.contains("英雄") ||
                                cardTypeStr.contains("穿越") ||
                                cardTypeStr.contains("吃鸡") ||
                                cardTypeStr.contains("迷你")
                            ) {
                                list.removeAt(i)
                            }
                        }
                    }
                    cardTypeResult.value = list
                } else {
                    cardTypeResult.value = null
                }
            } catch (e: Exception) {
                cardTypeResult.value = null
            }
        }
    }
}
