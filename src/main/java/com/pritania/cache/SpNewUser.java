package com.pritania.cache;

import com.sw.basiclib.utils.SPUtils;

public class SpNewUser {

    private static final String NEW_USER_WELFARE = "new_user_welfare";//是否是新人福利

    //保存新人福利
    public static void saveNewUserWelfare(boolean newUserWelfare) {
        SPUtils.put(NEW_USER_WELFARE, newUserWelfare);
    }

    //获取新人福利
    public static boolean isNewUserWelfare() {
        return (boolean) SPUtils.get(NEW_USER_WELFARE, true);
    }
}
