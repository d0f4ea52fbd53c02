package com.pritania.cache;

import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.utils.SPUtils;

public class SpCriticalPrize {
    private static final String TIMES = "critical_prize_ad_time" + SpUser.getUserInfo().getUid();

    /**
     * 增加暴击奖广告次数
     */
    public static void addAdTimes(int times) {
        try {
            SPUtils.put(TIMES + times, getAdTimes(times) + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取暴击奖广告次数
     */
    public static int getAdTimes(int times) {
        return (int) SPUtils.get(TIMES + times, 0);
    }

}
