package com.pritania.core.card_compose.cache;

import com.sw.basiclib.utils.SPUtils;

public class SpCardCompose {

    private final static String CARD_COMPOSE_GUIDE = "card_compose_guide";
    private final static String FIRST_INTO_CARD_COMPOSE = "first_into_card_compose";
    private final static String CARD_DRAW_COMPOSITION = "card_draw_composition";
    //用来记录去开启页面是弹出窗口
    private static final String OPEN_CARD_COMPOSE_DIALOG = "OPEN_CARD_COMPOSE_DIALOG";


    public static boolean getOpenCardComposeDialog() {
        return (boolean) SPUtils.get(OPEN_CARD_COMPOSE_DIALOG, false);
    }

    public static void setOpenCardComposeDialog(boolean showDialog) {
        SPUtils.put(OPEN_CARD_COMPOSE_DIALOG, showDialog);
    }

    /**
     * 卡牌合成计次show
     */
    public static void addDrawCardShowTimes() {
        try {
            int times = getDrawCardShowTimes() + 1;
            SPUtils.put(CARD_DRAW_COMPOSITION, times);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getDrawCardShowTimes() {
        return (int) SPUtils.get(CARD_DRAW_COMPOSITION, 0);
    }

    public static void clear() {
        SPUtils.remove(CARD_DRAW_COMPOSITION);
    }

    public static boolean getCardComposeGuide() {
        return (boolean) SPUtils.get(CARD_COMPOSE_GUIDE, false);
    }

    public static void setCardComposeGuide(boolean showGuide) {
        SPUtils.put(CARD_COMPOSE_GUIDE, showGuide);
    }

    public static boolean getFirstIntoCardCompose() {
        return (boolean) SPUtils.get(FIRST_INTO_CARD_COMPOSE, true);
    }

    public static void setFirstIntoCardCompose(boolean first) {
        SPUtils.put(FIRST_INTO_CARD_COMPOSE, first);
    }
}
