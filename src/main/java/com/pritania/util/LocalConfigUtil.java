/*
 * Returns two fixed probabilities from constants, 0.3 and 0.8, without reading any stored or
 * fetched config; every call gives the same values.
 */
package com.pritania.util;

import android.content.Context;

/**
 * 本地暴击配置
 */
public class LocalConfigUtil {
    // 看完视频触发暴击的概率
    private static final double HIT_RATE = 0.3;
    // 每 30 轮的前 10 轮里，暴击比率高于此值时出 30 连暴击大奖
    private static final double CRITICAL_20_1_ROUND_RATE = 0.8;

    public static double getHitRate(Context context) {
        return HIT_RATE;
    }

    public static double get20Critical1RoundRate() {
        return CRITICAL_20_1_ROUND_RATE;
    }
}
