package com.pritania.cache.miao_sha;

import com.sw.basiclib.utils.DateUtil;
import com.sw.basiclib.utils.SPUtils;

import java.util.Date;

public class SpMiaoSha {
    private static final String TIMES = "miao_sha_times" + DateUtil.format("yyyyMMdd", new Date());

    public static void addTimes() {
        try {
            SPUtils.put(TIMES, getTimes() + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reduceTimes() {
        try {
            SPUtils.put(TIMES, getTimes() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getTimes() {
        return (int) SPUtils.get(TIMES, 5);
    }

    public static void clear() {
        SPUtils.remove(TIMES);
    }
}
