package com.pritania.core.index

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pritania.entity.Type
import com.pritania.util.RetrofitUtils
import com.sw.basiclib.advertisement.config.AdConfig
import kotlinx.coroutines.launch

class IndexViewModel :ViewModel(){
    val welfareTypeResult = MutableLiveData<List<Type>?>()
    fun getWelfareType(map:HashMap<String,Any>){
        viewModelScope.launch {
            try {
                val service = RetrofitUtils.getService(IndexService::class.java)
                val result = service.getWelfareType(map)
                if (result != null && result.resultCode == 1 && result.resultBody != null && result.resultBody!!.list != null) {
                    val list: MutableList<Type> = result.resultBody!!.list!!
                    if (!AdConfig.OPEN_AD) {
                        for (i in list.indices.reversed()) {
                            val title = list[i].title
                            if (title.contains("点券") || title.contains("手机")
                                || title.contains("电脑") || title
                                    .contains("推荐")
                            ) {
                                list.removeAt(i)
                            } else if (TextUtils.equals("热门", title) || listOf(
                                    "王者", "和平精英", "原神", "QQ", "金铲铲", "英雄",
                                    "穿越", "吃鸡", "香肠", "迷你", "逃跑", "光遇",
                                    "我的", "哈利", "使命", "摩尔").any { title.contains(it) }
                            ) {
                                list.removeAt(i)
                            }
                        }
                    }
                    welfareTypeResult.value = list
                } else {
                    welfareTypeResult.value = null
                }
            }catch (e:Exception){
                welfareTypeResult.value = null
            }
        }
    }
}
