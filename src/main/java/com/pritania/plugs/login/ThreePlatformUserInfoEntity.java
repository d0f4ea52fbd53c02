package com.pritania.plugs.login;

import com.sw.basiclib.enums.LoginPlatform;

/**
 * 第三方用户信息返回实体类
 */
public class ThreePlatformUserInfoEntity {
    private String id;
    private String name;
    private String iconUrl;
    private LoginPlatform loginPlatform;

    public ThreePlatformUserInfoEntity(String id, String name, String iconUrl, LoginPlatform loginPlatform) {
        this.id = id;
        this.name = name;
        this.iconUrl = iconUrl;
        this.loginPlatform = loginPlatform;
    }

    public LoginPlatform getLoginPlatform() {
        return loginPlatform;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public String toString() {
        return "ThreePlatformUserInfoEntity{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", loginPlatform=" + loginPlatform +
                '}';
    }
}
