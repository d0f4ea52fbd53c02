package com.pritania.cache.card;

import com.sw.basiclib.utils.DateUtil;
import com.sw.basiclib.utils.SPUtils;

import java.util.Date;

public class SpCardCollectTimes {
    private static final String CHARGING_TIMES = "charging_times" + DateUtil.format("yyyyMMdd", new Date());
    private static final String WA_KUANG_TIMES = "wa_kuang_times" + DateUtil.format("yyyyMMdd", new Date());

    public static void addChargingTimes() {
        try {
            SPUtils.put(CHARGING_TIMES, getChargingTimes() + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reduceChargingTimes() {
        try {
            SPUtils.put(CHARGING_TIMES, getChargingTimes() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getChargingTimes() {

        return (int) SPUtils.get(CHARGING_TIMES, 0);
    }

    public static void addWaKuangTimes() {
        try {
            SPUtils.put(WA_KUANG_TIMES, getWaKuangTimes() + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reduceWaKuangTimes() {
        try {
            SPUtils.put(WA_KUANG_TIMES, getWaKuangTimes() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getWaKuangTimes() {

        return (int) SPUtils.get(WA_KUANG_TIMES, 0);
    }

    public static void clear() {
        SPUtils.remove(CHARGING_TIMES);
        SPUtils.remove(WA_KUANG_TIMES);
    }
}
