package com.pritania.cache;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.pritania.entity.Product;
import com.sw.basiclib.utils.SPUtils;

public class SpRanking {
    private static final String RANKING_RESTART_TIME = "ranking_restart_time"; //排行重启次数
    private static final String RANKING_PRIZE_PRODUCT_INFO = "ranking_prize_product_info"; //排行排名20开奖信息

    private static final String RANKING_20_PRIZE = "ranking_20_prize"; //排行排名20开奖
    private static Gson mGson = new Gson();

    /**
     * 增加重启次数
     */
    public static void addTime(int uid) {
        try {
            SPUtils.put(RANKING_RESTART_TIME + uid, getTime(uid) + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取重启次数
     */
    public static int getTime(int uid) {
        return (int) SPUtils.get(RANKING_RESTART_TIME + uid, 0);
    }

    /**
     * 重置重启次数
     */
    public static void resetTime(int uid) {
        try {
            SPUtils.put(RANKING_RESTART_TIME + uid, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存排行榜开奖商品
     */
    public static void saveRankingPrizeProduct(String uid, Product product) {
        String str = mGson.toJson(product);
        SPUtils.put(RANKING_PRIZE_PRODUCT_INFO + uid, str);
    }

    /**
     * 获取排行榜开奖商品
     */
    public static Product getRankingPrizeProduct(String uid) {
        String str = (String) SPUtils.get(RANKING_PRIZE_PRODUCT_INFO + uid, "");
        if (!TextUtils.isEmpty(str)) {
            return mGson.fromJson(str, Product.class);
        }
        return null;
    }

    /**
     * 标记排行榜已开奖
     */
    public static void setPrize(String uid) {
        try {
            SPUtils.put(RANKING_20_PRIZE + uid, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 排行榜是否已开奖
     */
    public static boolean getPrize(String uid) {
        return (boolean) SPUtils.get(RANKING_20_PRIZE + uid, false);
    }
}
