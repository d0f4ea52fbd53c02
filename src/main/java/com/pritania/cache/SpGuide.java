package com.pritania.cache;

import com.sw.basiclib.utils.SPUtils;

public class SpGuide {
    private static final String GUIDE_FREE = "guide_free"; //系统查看福利页面引导
    private static final String GUIDE_INDEX = "guide_index"; //系统查看首页引导
    private static final String GUIDE_RANKING = "guide_ranking"; //系统查看排行页面引导
    private static final String GUIDE_EXCHANGE = "guide_exchange"; //系统查看兑换页面引导

    private static final String GUIDE_EXCHANGE_BIDDING = "guide_exchange_bidding"; //兑换拍卖抢答 拍卖引导

    /**
     * 福利页面引导
     * 是否需要引导
     */
    public static boolean isGuideFree() {
        boolean isGuide = false;
        try {
            isGuide = (boolean) SPUtils.get(GUIDE_FREE, false);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return isGuide;
    }

    /**
     * 引导完成，标记完成
     */
    public static void setGuideFree(boolean isGuide) {
        try {
            SPUtils.put(GUIDE_FREE, isGuide);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页引导
     * 是否需要引导
     */
    public static boolean isGuide() {
        boolean isGuide = false;
        try {
            isGuide = (boolean) SPUtils.get(GUIDE_INDEX, false);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return isGuide;
    }

    /**
     * 引导完成，标记完成
     */
    public static void setGuide(boolean isGuide) {
        try {
            SPUtils.put(GUIDE_INDEX, isGuide);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * 排行页面引导
     * 是否需要引导
     */
    public static boolean isGuideRanking() {
        boolean isGuide = false;
        try {
            isGuide = (boolean) SPUtils.get(GUIDE_RANKING, false);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return isGuide;
    }

    /**
     * 引导完成，标记完成
     */
    public static void setGuideRanking(boolean isGuide) {
        try {
            SPUtils.put(GUIDE_RANKING, isGuide);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * 兑换页面引导
     * 是否需要引导
     */
    public static boolean isGuideExchange() {
        boolean isGuide = false;
        try {
            isGuide = (boolean) SPUtils.get(GUIDE_EXCHANGE, false);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return isGuide;
    }

    /**
     * 引导完成，标记完成
     */
    public static void setGuideExchange(boolean isGuide) {
        try {
            SPUtils.put(GUIDE_EXCHANGE, isGuide);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * 兑换拍卖抢答 拍卖引导
     * 是否需要引导
     */
    public static boolean isGuideExchangeBidding() {
        boolean isGuide = false;
        try {
            isGuide = (boolean) SPUtils.get(GUIDE_EXCHANGE_BIDDING, false);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return isGuide;
    }

    /**
     * 引导完成，标记完成
     */
    public static void setGuideExchangeBidding(boolean isGuide) {
        try {
            SPUtils.put(GUIDE_EXCHANGE_BIDDING, isGuide);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
