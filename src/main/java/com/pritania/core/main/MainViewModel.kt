/*
 * Fetches two startup resources with Retrofit suspend calls inside the ViewModel's coroutine
 * scope. The common config is published through commonConfigResult. The waterfall-flow grouping
 * list is sorted and stored through SpWaterfallFlowGroup rather than exposed.
 */
package com.pritania.core.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pritania.entity.CommonConfigBean
import com.pritania.entity.WaterfallFlowGroupWrapperBean
import com.pritania.http.HttpAPI
import com.pritania.util.RetrofitUtils
import com.sw.basiclib.advertisement.cache.SpWaterfallFlowGroup
import com.sw.basiclib.http.Result
import kotlinx.coroutines.launch
import retrofit2.http.GET

/**
 * Both calls are declared to return a nullable Result, so the callers below read them with safe
 * calls.
 */
interface MainService {
    @GET(HttpAPI.URL_GET_COMMON_CONFIG)
    suspend fun getCommonConfig(): Result<CommonConfigBean>?

    @GET(HttpAPI.URL_GET_WATERFALL_FLOW_GROUP)
    suspend fun getWaterfallFlowGroup(): Result<WaterfallFlowGroupWrapperBean>?
}

/**
 * 启动和首页共用：通用配置、信息流分群规则
 */
class MainViewModel : ViewModel() {

    /**
     * Receives null on any failure, so observers must treat null as no config.
     */
    val commonConfigResult = MutableLiveData<CommonConfigBean?>()
    fun getCommonConfig() {
        viewModelScope.launch {
            try {
                val result = RetrofitUtils.getService(MainService::class.java).getCommonConfig()
                // Only resultCode 1 counts as success. Any other code or a null result posts null.
                commonConfigResult.value = if (result?.resultCode == 1) result.resultBody else null
            } catch (e: Exception) {
                // Exceptions also post null, so every path of getCommonConfig sets a value.
                commonConfigResult.value = null
            }
        }
    }

    //分群规则按下限从高到低缓存，判断时取第一个达到下限的组
    fun getWaterfallFlowGroup() {
        viewModelScope.launch {
            try {
                val result = RetrofitUtils.getService(MainService::class.java).getWaterfallFlowGroup()
                val list = result?.resultBody?.list
                if (result?.resultCode == 1 && list != null) {
                    // Sorted by lowerBound from high to low, so bounds 0, 50 and 20 are stored as
                    // 50, 20, 0. A failed or empty reply leaves any earlier saved list untouched.
                    SpWaterfallFlowGroup.saveWaterfallFlowGroup(list.sortedByDescending { it.lowerBound })
                }
            } catch (e: Exception) {
            }
        }
    }
}
