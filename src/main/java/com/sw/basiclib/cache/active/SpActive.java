package com.sw.basiclib.cache.active;

import com.sw.basiclib.utils.SPUtils;

/**
 *  服务器存的活跃积分管理
 */
public class SpActive {
    private static final String ACTIVE = "server_active";

    public static void saveActive(int active) {
        try {
            SPUtils.put(ACTIVE, active);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getActive() {
        int active = 0;
        try {
            active = (int) SPUtils.get(ACTIVE, 0);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return active;
    }

    public static int addActive(int active){
        try {
            int oldActive = (int) SPUtils.get(ACTIVE, 0);
            oldActive += active;
            SPUtils.put(ACTIVE, oldActive);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return active;
    }
}
