package com.pritania.cache;

import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.utils.DateUtil;
import com.sw.basiclib.utils.SPUtils;

import java.util.Date;

public class SpExchange {

    private static final String OPEN_CALENDAR = "OpenCalendar";

    private static final String NO_SHOW_NOTIFICATION = "no_show_notification" + SpUser.getUserInfo().getUid() + DateUtil.format("yyyyMMdd", new Date()); //日历设置不再提醒（询问）

    private static final String SHOW_NOTIFICATION_DIALOG = "show_notification_dialog" + SpUser.getUserInfo().getUid() + DateUtil.format("yyyyMMdd", new Date()); //当天是否显示询问弹窗

    //获取询问弹窗
    public static boolean getShowNotificationDialog() {
        return (boolean) SPUtils.get(SHOW_NOTIFICATION_DIALOG, true);
    }

    //设置询问弹窗
    public static void setShowNotificationDialog(boolean value) {
        SPUtils.put(SHOW_NOTIFICATION_DIALOG, value);
    }

    //获取日历询问弹窗
    public static boolean getNoShowNotification() {
        return (boolean) SPUtils.get(NO_SHOW_NOTIFICATION, false);
    }

    //关闭日历询问
    public static void setNoShowNotification(boolean map) {
        SPUtils.put(NO_SHOW_NOTIFICATION, map);
    }

    //获取是否开启日历
    public static boolean getOpenCalendar() {
        return (boolean) SPUtils.get(OPEN_CALENDAR, false);
    }

    //设置是否开启日历
    public static void setOpenCalendar(boolean map) {
        SPUtils.put(OPEN_CALENDAR, map);
    }
}
