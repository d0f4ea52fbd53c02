package com.pritania.cache.user;

import com.sw.basiclib.enums.LoginPlatform;

/**
 * @describe 用户信息实体类
 */

public class UserInfoEntity {

    /**
     * 用户id
     */
    private String id;

    /**
     * 用户昵称
     */
    private String name;

    private String iconUrl;

    private String phone;

    private LoginPlatform loginPlatform;

    public UserInfoEntity() {
        super();
        id = "";
        name = "";
    }

    public UserInfoEntity(String id, String name, String iconUrl) {
        this.id = id;
        this.name = name;
        this.iconUrl = iconUrl;
    }

    public UserInfoEntity(String id, String name, String iconUrl, LoginPlatform loginPlatform) {
        this.id = id;
        this.name = name;
        this.iconUrl = iconUrl;
        this.loginPlatform = loginPlatform;
    }

    public UserInfoEntity(String id, String name, String phone, String iconUrl, LoginPlatform loginPlatform) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.iconUrl = iconUrl;
        this.loginPlatform = loginPlatform;
    }

    @Override
    public String toString() {
        return "UserInfoEntity{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", loginPlatform=" + loginPlatform +
                '}';
    }

    public UserInfoEntity setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public LoginPlatform getLoginPlatform() {
        return loginPlatform;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

}
