package com.pritania.cache.first;

import com.sw.basiclib.utils.SPUtils;

public class SpFirst {
    private static final String IS_FIRST_MAIN = "IS_FIRST_MAIN";
    private static final String I_KNOW = "I_KNOW";

    public static void saveIsFirstMain(boolean isFirstMain) {
        SPUtils.put(IS_FIRST_MAIN, isFirstMain);
    }

    public static boolean getIsFirstMain() {
        return (boolean) SPUtils.get(IS_FIRST_MAIN, true);
    }

    public static void saveIKnow(boolean isKnow) {
        SPUtils.put(I_KNOW, isKnow);
    }

    public static boolean isKnow() {
        return (boolean) SPUtils.get(I_KNOW, false);
    }
}
