package com.pritania.cache;

import com.sw.basiclib.utils.SPUtils;

public class SpActive {
    private static final String ACTIVE = "server_active";//服务器活跃值

    /**
     * 保存服务器活跃值
     */
    public static void saveActive(int active) {
        try {
            SPUtils.put(ACTIVE, active);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取服务器活跃值
     */
    public static int getActive() {
        int active = 0;
        try {
            active = (int) SPUtils.get(ACTIVE, 0);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return active;
    }

    /**
     * 增加服务器活跃值
     */
    public static int addActive(int active) {
        try {
            int lastActive = (int) SPUtils.get(ACTIVE, 0);
            SPUtils.put(ACTIVE, lastActive + active);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return active;
    }
}
