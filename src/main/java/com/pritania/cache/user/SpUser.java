package com.pritania.cache.user;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.sw.basiclib.utils.SPUtils;

/**
 * @describe 存在sp里的信息
 */

public class SpUser {

    private static Gson mGson = new Gson();

    private static final String USER_INFO = "user_info";

    //获取登录状态
    public static boolean checkLogin() {
        if (getUserInfo() == null) {
            return false;
        }
        return !TextUtils.isEmpty(getUserInfo().getId());
    }
    //用户是否绑定手机号
    public static boolean checkBindPhone() {
        if (getUserInfo() == null) {
            return false;
        }
        return !TextUtils.isEmpty(getUserInfo().getPhone());
    }

    //保存用户信息
    public static void saveUserInfo(UserInfoEntity userInfoEntity) {
        SPUtils.put(USER_INFO, mGson.toJson(userInfoEntity));
    }

    //获取用户信息
    public static UserInfoEntity getUserInfo() {
        String userInfo = (String) SPUtils.get(USER_INFO, "");
        if (!TextUtils.isEmpty(userInfo)) {
            UserInfoEntity userInfoEntity = mGson.fromJson(userInfo, UserInfoEntity.class);
            return userInfoEntity;
        }
        return new UserInfoEntity();
    }

    //清除登录信息
    public static void clear() {
        SPUtils.remove(USER_INFO);
    }

}
