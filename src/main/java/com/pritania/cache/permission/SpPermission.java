package com.pritania.cache.permission;

import android.text.TextUtils;

import com.sw.basiclib.utils.DateUtil;
import com.sw.basiclib.utils.SPUtils;

import java.util.Date;

public class SpPermission {
    private static final String PERMISSION_TIME = "PERMISSION_TIME";
    private static final String PERMISSION_LOCATION_TIME = "PERMISSION_LOCATION_TIME";
    private static final String IS_SHOW_ORIGIN_LOCATION_PERMISSION = "IS_SHOW_ORIGIN_LOCATION_PERMISSION";
    private static String format = "yyyyMMdd";

    public static void saveShowPermissionTime() {
        SPUtils.put(PERMISSION_TIME, DateUtil.format(format, new Date()));
    }

    public static String getShowPermissionTime() {
        return (String) SPUtils.get(PERMISSION_TIME, "");
    }

    public static boolean isShowPermission() {
        String date = getShowPermissionTime();
        String today = DateUtil.format(format, new Date());
        return !TextUtils.equals(date, today);
    }

    public static void saveShowLocationPermissionTime() {
        SPUtils.put(PERMISSION_LOCATION_TIME, DateUtil.format(format, new Date()));
    }

    public static String getShowLocationPermissionTime() {
        return (String) SPUtils.get(PERMISSION_LOCATION_TIME, "");
    }

    public static boolean isShowLocationPermission() {
        String date = getShowLocationPermissionTime();
        String today = DateUtil.format(format, new Date());
        return !TextUtils.equals(date, today);
    }

    public static void saveIsShowOriginLocationPermission() {
        SPUtils.put(IS_SHOW_ORIGIN_LOCATION_PERMISSION, true);
    }

    public static boolean isShowOriginLocationPermission() {
        return (boolean) SPUtils.get(IS_SHOW_ORIGIN_LOCATION_PERMISSION, false);
    }

    public static void clear() {
        SPUtils.remove(PERMISSION_TIME);
    }

}
