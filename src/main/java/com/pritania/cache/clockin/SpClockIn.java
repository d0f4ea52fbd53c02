/*
 * Persists daily clock-in state through SPUtils, keying flags and counters by a prefix plus
 * today's date as yyyyMMdd so each calendar day gets fresh entries. A streak is derived by probing
 * the flags of up to ten previous days, while the chosen skin is kept as one undated JSON entry.
 */
package com.pritania.cache.clockin;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.pritania.entity.ClockInBean;
import com.sw.basiclib.utils.DateUtil;
import com.sw.basiclib.utils.SPUtils;

import java.util.Date;

public class SpClockIn {
    private static final String CLOCK_IN_INFO = "clock_in_info";
    private static final String CLOCK_IN_TIMES = "clock_in_times";
    private static final String CLOCK_IN_DAYS = "clock_in_days";
    private static Gson mGson = new Gson();

    /**
     * Marks today as clocked in; any exception from formatting or storage is printed and
     * swallowed.
     */
    public static void addDays() {
        try {
            SPUtils.put(CLOCK_IN_DAYS + DateUtil.format("yyyyMMdd", new Date()), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Counts consecutive clock-in days going back from yesterday, plus today if already clocked in
    public static int getDays() {
        // Example: yesterday and the day before are flagged but three days ago is not, so i=3 is
        // the first miss and the result is 3 if today is flagged, else 2. The literal prefix here
        // is the same string as CLOCK_IN_DAYS.
        for (int i = 1; i <= 10; i++) {
            boolean days = (boolean) SPUtils.get("clock_in_days" + DateUtil.before("yyyyMMdd", new Date(), i), false);
            if (!days) {
                if (isClockInToday())
                    return i;
                else
                    return i - 1;
            }
        }
        return 0;
    }

    public static boolean isClockInToday() {

        return (boolean) SPUtils.get(CLOCK_IN_DAYS + DateUtil.format("yyyyMMdd", new Date()), false);
    }

    public static void addTimes() {
        try {
            // Read-then-write increment of today's counter; a new date means a new key, so the
            // count starts again from 0 each day.
            SPUtils.put(CLOCK_IN_TIMES + DateUtil.format("yyyyMMdd", new Date()), getTimes() + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getTimes() {
        return (int) SPUtils.get(CLOCK_IN_TIMES + DateUtil.format("yyyyMMdd", new Date()), 0);
    }

    public static boolean checkChooseSkin() {
        // False both when nothing is stored and when the stored bean has an empty name; each
        // getClockInInfo call deserializes the JSON again.
        if (getClockInInfo() == null) return false;
        return !TextUtils.isEmpty(getClockInInfo().getName());
    }

    public static void saveSkinInfo(ClockInBean clockInBean) {

        SPUtils.put(CLOCK_IN_INFO, mGson.toJson(clockInBean));
    }

    public static ClockInBean getClockInInfo() {
        String clockInBean = (String) SPUtils.get(CLOCK_IN_INFO, "");
        if (!TextUtils.isEmpty(clockInBean)) {
            return mGson.fromJson(clockInBean, ClockInBean.class);
        } else {
            // Null means no skin has been saved yet.
            return null;
        }
    }

    public static void clearAllDays() {
        for (int i = 1; i <= 10; i++) {
            SPUtils.remove("clock_in_days" + DateUtil.before("yyyyMMdd", new Date(), i));
        }
    }

    public static void clear() {
        SPUtils.remove(CLOCK_IN_INFO);
        SPUtils.remove(CLOCK_IN_TIMES + DateUtil.format("yyyyMMdd", new Date()));
        SPUtils.remove(CLOCK_IN_DAYS + DateUtil.format("yyyyMMdd", new Date()));
        clearAllDays();
    }
}
