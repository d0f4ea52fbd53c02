package com.sw.basiclib.cache.user;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.sw.basiclib.utils.SPUtils;

/**
 *  用户信息相关存储
 */
public class SpUser {
    private static final String USER_INFO = "user_info";
    private static Gson mGson = new Gson();

    public static boolean checkLogin() {
        if (getUserInfo() == null) {
            return false;
        }
        if (TextUtils.isEmpty(getUserInfo().getUid())) {
            return false;
        }
        return true;
    }

    public static boolean checkBindPhone() {
        if (getUserInfo() == null) {
            return false;
        }
        if (TextUtils.isEmpty(getUserInfo().getPhone())) {
            return false;
        }
        return true;
    }

    public static void saveUserInfo(UserInfoEntity userInfoEntity) {
        SPUtils.put(USER_INFO, mGson.toJson(userInfoEntity));
    }

    public static UserInfoEntity getUserInfo() {
        String json = (String) SPUtils.get(USER_INFO, "");
        if (!TextUtils.isEmpty(json)) {
            return mGson.fromJson(json, UserInfoEntity.class);
        } else {
            return new UserInfoEntity();
        }
    }

    public static void clear(){
        SPUtils.remove(USER_INFO);
    }
}
