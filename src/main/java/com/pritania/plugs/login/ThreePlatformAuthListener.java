package com.pritania.plugs.login;

/**
 * 第三方平台登录回调
 **/
public interface ThreePlatformAuthListener {
    /**
     * 授权成功
     *
     * @param threePlatformUserInfoEntity 用户唯一标识和基本资料，删除授权时为null
     */
    void onAuthComplete(ThreePlatformUserInfoEntity threePlatformUserInfoEntity);

    /**
     * 授权失败
     */
    void onAuthError();

    /**
     * 取消授权
     */
    void onAuthCancel();
}
