package com.pritania.cache;

import com.sw.basiclib.utils.DateUtil;
import com.sw.basiclib.utils.SPUtils;

import java.util.Date;

public class SpWishList {
    private static final String WISH_LIST_MISSION = "wish_list_mission";
    private static final String WISH_LIST_TIME = "wish_list_time";

    /**
     * 今天心愿单任务标记
     */
    public static void addTodayWish(boolean isDone) {
        try {
            SPUtils.put(WISH_LIST_TIME + DateUtil.format("yyyyMMdd", new Date()), isDone);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 今天心愿单任务标记
     */
    public static boolean getTodayWish() {
        return (boolean) SPUtils.get(WISH_LIST_TIME + DateUtil.format("yyyyMMdd", new Date()), false);
    }
}
