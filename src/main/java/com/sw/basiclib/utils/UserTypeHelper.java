package com.sw.basiclib.utils;

import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.enums.LoginPlatform;

public class UserTypeHelper {
    public static String getUserType(){
        String userType;
        if(SpUser.checkLogin()){
            LoginPlatform loginPlatform = SpUser.getUserInfo().getLoginPlatform();
            if(loginPlatform == LoginPlatform.QQ){
                userType = "2";
            }else if(loginPlatform == LoginPlatform.Wechat){
                userType = "1";
            }else {
                userType = "3";
            }
        }else{
            userType = "3";
        }
        return userType;
    }
}
