package com.pritania.plugs.login;

import android.content.Context;

import com.lanrotro.toast.ToastUtil;
import com.sw.basiclib.enums.LoginPlatform;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 友盟登录自定义监听
 **/
public class UmAuthListener implements UMAuthListener {
    private ThreePlatformAuthListener mThreePlatformAuthListener;
    private final Context mContext;

    public UmAuthListener(ThreePlatformAuthListener threePlatformAuthListener, Context context) {
        this.mThreePlatformAuthListener = threePlatformAuthListener;
        this.mContext = context;
    }

    /**
     * 授权开始的回调
     *
     * @param media 平台名称
     */
    @Override
    public void onStart(SHARE_MEDIA media) {

    }

    /**
     * 授权成功的回调
     *
     * @param platform 平台名称
     * @param action   行为序号
     * @param data     用户资料返回
     */
    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {


        if ((action == UMAuthListener.ACTION_AUTHORIZE || action == UMAuthListener.ACTION_GET_PROFILE) && platform == SHARE_MEDIA.WEIXIN) {
            String id = data.get("unionid");
            String name = data.get("name");
            String iconUrl = data.get("iconurl");//用户头像
            LoginPlatform loginPlatform = platform == SHARE_MEDIA.QQ ? LoginPlatform.QQ : LoginPlatform.Wechat;
            if (mThreePlatformAuthListener != null) {
                mThreePlatformAuthListener.onAuthComplete(
                        new ThreePlatformUserInfoEntity(id, name, iconUrl, loginPlatform));
            }
        }
        if ((action == UMAuthListener.ACTION_AUTHORIZE || action == UMAuthListener.ACTION_GET_PROFILE) && platform == SHARE_MEDIA.QQ) {
            String id = data.get("openid");
            String name = data.get("screen_name");
            String iconUrl = data.get("profile_image_url");//用户头像
            LoginPlatform loginPlatform = platform == SHARE_MEDIA.QQ ? LoginPlatform.QQ : LoginPlatform.Wechat;
            if (mThreePlatformAuthListener != null) {
                mThreePlatformAuthListener.onAuthComplete(
                        new ThreePlatformUserInfoEntity(id, name, iconUrl, loginPlatform));
            }
        }
        if (action == UMAuthListener.ACTION_DELETE) {
            if (mThreePlatformAuthListener != null) {
                mThreePlatformAuthListener.onAuthComplete(null);
            }
        }
    }

    /**
     * 授权失败的回调
     *
     * @param platform  平台名称
     * @param action    行为序号
     * @param throwable 错误原因
     */
    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
        if (action == UMAuthListener.ACTION_AUTHORIZE || action == UMAuthListener.ACTION_GET_PROFILE) {
            ToastUtil.show("授权失败");
        }
        if (mThreePlatformAuthListener != null) {
            mThreePlatformAuthListener.onAuthError();
        }
    }

    /**
     * 授权取消的回调
     *
     * @param platform 平台名称
     * @param action   行为序号
     */
    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        if (action == UMAuthListener.ACTION_AUTHORIZE || action == UMAuthListener.ACTION_GET_PROFILE) {
            ToastUtil.show("授权取消");
        }
        if (mThreePlatformAuthListener != null) {
            mThreePlatformAuthListener.onAuthCancel();
        }
    }


}
