package com.pritania.cache.insert;

import com.sw.basiclib.utils.DateUtil;
import com.sw.basiclib.utils.SPUtils;

import java.util.Date;

public class SpMainInsertTimes {
    private static final String TIMES = "main_insert_times" + DateUtil.format("yyyyMMdd", new Date());

    public static void addTimes() {
        try {
            SPUtils.put(TIMES, getTimes() + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static int getTimes() {
        return (int) SPUtils.get(TIMES, 0);
    }

    public static void clear() {
        SPUtils.remove(TIMES);
    }
}
