package com.pritania.cache.car;

import com.sw.basiclib.utils.DateUtil;
import com.sw.basiclib.utils.SPUtils;

import java.util.Date;

public class SpCar {
    private static final String CAR_TIMES = "car_times" + DateUtil.format("yyyyMMdd", new Date());

    public static void addTimes() {
        try {
            SPUtils.put(CAR_TIMES, getCarTimes() + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reduceTimes() {
        try {
            SPUtils.put(CAR_TIMES, getCarTimes() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getCarTimes() {

        return (int) SPUtils.get(CAR_TIMES, 8);
    }
}
