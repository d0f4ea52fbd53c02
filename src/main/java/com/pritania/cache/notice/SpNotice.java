package com.pritania.cache.notice;

import com.sw.basiclib.utils.SPUtils;

public class SpNotice {
    private static final String NOTICE = "NOTICE";
    private static final String IN_DAY_NOTICE = "IN_DAY_NOTICE";

    public static void saveNotice(boolean isNotice) {
        SPUtils.put(NOTICE, isNotice);
    }

    public static boolean isNotice() {
        return (boolean) SPUtils.get(NOTICE, false);
    }

    public static void saveRanking24HourNoticed(boolean isNotice, String lastTime) {
        SPUtils.put(IN_DAY_NOTICE + lastTime, isNotice);
    }

    public static boolean isRanking24HourNoticed(String lastTime) {
        return (boolean) SPUtils.get(IN_DAY_NOTICE + lastTime, false);
    }

    public static void clear() {
        SPUtils.remove(NOTICE);
        SPUtils.remove(IN_DAY_NOTICE);
    }
}
