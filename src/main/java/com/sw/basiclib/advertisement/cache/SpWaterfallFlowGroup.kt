package com.sw.basiclib.advertisement.cache

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sw.basiclib.entity.WaterfallFlowGroupBean
import com.sw.basiclib.utils.SPUtils

object SpWaterfallFlowGroup {
    private val mGson = Gson()

    private const val WATERFALL_FLOW_GROUP = "WATERFALL_FLOW_GROUP"

    fun saveWaterfallFlowGroup(list: List<WaterfallFlowGroupBean>) {
        SPUtils.put(WATERFALL_FLOW_GROUP, mGson.toJson(list))
    }

    fun getWaterfallFlowGroup(): List<WaterfallFlowGroupBean> {
        val waterfall_flow_group = SPUtils.get(WATERFALL_FLOW_GROUP, "") as String
        return if (!TextUtils.isEmpty(waterfall_flow_group)) {
            val listType =
                object : TypeToken<List<WaterfallFlowGroupBean>>() {}.type
            mGson.fromJson<List<WaterfallFlowGroupBean>>(waterfall_flow_group, listType)
        } else {
            ArrayList()
        }
    }
}
