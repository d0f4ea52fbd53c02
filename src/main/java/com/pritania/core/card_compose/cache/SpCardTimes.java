/*
 * Keeps a per-user, per-day counter of card draws in shared preferences. The key combines a fixed
 * prefix, the user id and today's date, so each new day starts from the default of 10. addTimes
 * and reduceTimes read, adjust and write it back.
 */
package com.pritania.core.card_compose.cache;

import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.utils.DateUtil;
import com.sw.basiclib.utils.SPUtils;

import java.util.Date;

public class SpCardTimes {

    private final static String TIMES=
            "card_times";

    private static String key() {
        // For uid 42 this yields "card_times42" followed by the eight-digit yyyyMMdd day, so a
        // date change moves every call to a fresh key.
        return TIMES + SpUser.getUserInfo().getUid() + DateUtil.format("yyyyMMdd", new Date());
    }

    public static void addTimes() {
        try {
            int times=getTimes()+1;
            SPUtils.put(key(),times);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reduceTimes() {
        try {
            int times=getTimes()-1;
            SPUtils.put(key(),times);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getTimes() {
        // The 10 is returned when today's key has no stored value yet, so the first addTimes of a
        // day stores 11.
        return (int) SPUtils.get(key(),10);
    }

    public static void clear() {
        SPUtils.remove(key());
    }
}
