package com.sw.basiclib.cache.config;

import com.sw.basiclib.utils.SPUtils;

/**
 *  配置相关的缓存
 */
public class SpConfig {
    private static final String NEED_ACTIVE = "NEED_ACTIVE";
    private static final String MAIN_DIALOG_SHOW = "main_dialog_show";
    private static final String SKIN_PID = "local_skin_pid";

    public static void saveNeedActive(int needActive) {
        SPUtils.put(NEED_ACTIVE, needActive);
    }

    public static int getNeedActive() {
        return (int) SPUtils.get(NEED_ACTIVE, 100);
    }

    public static void saveSkinPid(int skinPid) {
        SPUtils.put(SKIN_PID, skinPid);
    }

    public static int getSkinPid() {
        return (int) SPUtils.get(SKIN_PID, -1);
    }

    public static boolean getMainDialogShow(){
        return (boolean) SPUtils.get(MAIN_DIALOG_SHOW,false);
    }

    public static void saveMainDialogShow(boolean show){
        SPUtils.put(MAIN_DIALOG_SHOW, show);
    }
}
