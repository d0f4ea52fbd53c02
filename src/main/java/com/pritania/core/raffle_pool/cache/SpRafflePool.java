package com.pritania.core.raffle_pool.cache;

import com.sw.basiclib.utils.DateUtil;
import com.sw.basiclib.utils.SPUtils;

import java.util.Date;

public class SpRafflePool {
    private static final String NOW_ITEM_POSITION = "now_item_position";
    private static final String NOW_ITEM_COUNT = "now_item_count";
    private static final String NOW_ITEM_ALL_COUNT = "now_item_all_count";
    private static final String DRAW_CHANGE = "draw_change";


    /**
     * 存储增量
     */
    public static void putDrawChange(String date, double value) {
        try {
            SPUtils.put(DRAW_CHANGE + DateUtil.format("yyyyMMdd", new Date()) + date, String.valueOf(value));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取增量
     */
    public static double getDrawChane(String date) {
        return Double.parseDouble((String) SPUtils.get(DRAW_CHANGE + DateUtil.format("yyyyMMdd", new Date()) + date, "0"));
    }

    /**
     * 随机增长
     */
    public static double addDrawChane(String date, int happyHeart) {
        double happyHeart1 = getDrawChane(date);
        double random;
        if (happyHeart <= 5) {
            random = Math.random() * 7 + 3;
        } else if (happyHeart <= 15) {
            random = Math.random() * 4 + 2;
        } else {
            random = Math.random() * 2 + 2;
        }

        double all = happyHeart1 + random;
        double round = Math.round(all * 100) / 100.0;
        if (round >= 99) {
            putDrawChange(date, 99);
        } else {
            putDrawChange(date, round);
        }
        return Double.parseDouble((String) SPUtils.get(DRAW_CHANGE + DateUtil.format("yyyyMMdd", new Date()) + date, "0"));
    }

    /**
     * 存储第几个角标的
     */
    public static void putPosition(int position) {
        try {
            SPUtils.put(NOW_ITEM_POSITION, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取角标
     */
    public static int getPosition() {
        return (int) SPUtils.get(NOW_ITEM_POSITION, 0);
    }

    /**
     * 存储抽取的个数
     */
    public static void putCount(int count) {
        try {
            SPUtils.put(NOW_ITEM_COUNT, count);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取已抽取的个数
     */
    public static int getCount() {
        return (int) SPUtils.get(NOW_ITEM_COUNT, 0);
    }

    public static void putAllCount(int count) {
        try {
            SPUtils.put(NOW_ITEM_ALL_COUNT, count);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getAllCount() {
        return (int) SPUtils.get(NOW_ITEM_ALL_COUNT, 0);
    }

}
