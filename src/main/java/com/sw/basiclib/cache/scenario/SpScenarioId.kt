package com.sw.basiclib.cache.scenario

import com.sw.basiclib.utils.MmkvHelper

object SpScenarioId {

    private const val SCENARIO_ID = "ScenarioId"

    @JvmStatic
    fun saveScenarioId(scenarioId: String){
        val mmkv = MmkvHelper.getMmkv()
        mmkv.encode(SCENARIO_ID, scenarioId)
    }

    @JvmStatic
    fun getScenarioId():String{
        val mmkv = MmkvHelper.getMmkv()
        return mmkv.decodeString(SCENARIO_ID, "").toString()
    }
}
