/*
 * Lists four login kinds as bare constants with no extra data.
 */
package com.sw.basiclib.enums;

/**
 * 登录方式
 */
public enum LoginPlatform {
    QQ, Wechat, Tourist, Sina
}
