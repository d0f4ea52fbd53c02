package com.sw.basiclib.cache.user;

import com.sw.basiclib.enums.LoginPlatform;

public class UserInfoEntity {
    private String uid = "";
    private String name = "";
    private String phone;
    private String regTime;
    private String userId;
    private String iconUrl;
    private LoginPlatform loginPlatform;
    public UserInfoEntity(){

    }

    public UserInfoEntity(String userId,String uid,String regTime, String name, String phone, String iconUrl,LoginPlatform loginPlatform) {
        this.userId = userId;
        this.uid = uid;
        this.regTime = regTime;
        this.name = name;
        this.phone = phone;
        this.iconUrl = iconUrl;
        this.loginPlatform = loginPlatform;
    }

    public UserInfoEntity setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public String getPhone() {
        return phone;
    }

    public LoginPlatform getLoginPlatform() {
        return loginPlatform;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getRegTime() {
        return regTime;
    }

    @Override
    public String toString() {
        return "UserInfoEntity{" +
                "uid='" + uid + '\'' +
                ", phone='" + phone + '\'' +
                ", name='" + name + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", regTime='" + regTime + '\'' +
                ", userId='" + userId + '\'' +
                ", loginPlatform=" + loginPlatform +
                '}';
    }
}
