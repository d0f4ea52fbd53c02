package com.pritania.advertisement

import android.text.TextUtils

import com.pritania.advertisement.config.AdConfigManager
import com.sw.basiclib.cache.scenario.SpScenarioId

import kotlin.jvm.JvmStatic

object ScenarioHelper {

    /**
     * 按广告位选择场景ID，当前场景与topOnScenarioE相同时取第一组，否则取第二组
     */
    @JvmStatic
    fun getScenarioId(posId: String): String? {
        var scenarioId = SpScenarioId.getScenarioId()
        if (TextUtils.equals(posId, "b6386d0c5dd7ad")) {
            scenarioId = if (TextUtils.equals(AdConfigManager.getInstance()?.topOnScenarioE, scenarioId)) {
                "f639817675097b"
            } else {
                "f6398177f555ad"
            }
        } else if (TextUtils.equals(posId, "b6386d0cdb099d")) {
            scenarioId = if (TextUtils.equals(AdConfigManager.getInstance()?.topOnScenarioE, scenarioId)) {
                "f6398171d64d4a"
            } else {
                "f6398172438b27"
            }
        } else if (TextUtils.equals(posId, "b6386d0bf51a96")) {
            scenarioId = if (TextUtils.equals(AdConfigManager.getInstance()?.topOnScenarioE, scenarioId)) {
                "f6398175025428"
            } else {
                "f63981756823be"
            }
        } else if (TextUtils.equals(posId, "b6386d24cc2113")) {
            scenarioId = if (TextUtils.equals(AdConfigManager.getInstance()?.topOnScenarioE, scenarioId)) {
                "f6398173584437"
            } else {
                "f6398173bda5e8"
            }
        } else if (TextUtils.equals(posId, "b6390426511896")) {
            scenarioId = if (TextUtils.equals(AdConfigManager.getInstance()?.topOnScenarioE, scenarioId)) {
                "f6398179030f7e"
            } else {
                "f639817950c18e"
            }
        } else if (TextUtils.equals(posId, "b6390425b84f14")) {
            scenarioId = if (TextUtils.equals(AdConfigManager.getInstance()?.topOnScenarioE, scenarioId)) {
                "f639817a2e2d29"
            } else {
                "f639817a9230a7"
            }
        } else if (TextUtils.equals(posId, "b63981ca22e8fe")) {
            scenarioId = if (TextUtils.equals(AdConfigManager.getInstance()?.topOnScenarioE, scenarioId)) {
                "f63983f4207330"
            } else {
                "f63983f4d95677"
            }
        }
        return scenarioId
    }

}
