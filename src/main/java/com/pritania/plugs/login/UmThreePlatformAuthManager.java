package com.pritania.plugs.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lanrotro.toast.ToastUtil;
import com.sw.basiclib.enums.LoginPlatform;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 友盟第三方平台授权登录管理
 **/

public class UmThreePlatformAuthManager {
    private final UMShareAPI mUmShareAPI;
    private Context mContext;

    public UmThreePlatformAuthManager(Context context) {
        this.mContext = context;
        mUmShareAPI = UMShareAPI.get(mContext);
    }


    /**
     * @param context
     * @param MobAppKey       友盟appKey
     * @param wechatAppId     微信id
     * @param wechatAppSecret 微信秘钥
     */
    public static void init(Context context, String MobAppKey, String wechatAppId, String wechatAppSecret) {
        UMConfigure.init(context, MobAppKey, "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin(wechatAppId, wechatAppSecret);
    }

    /**
     * 授权登录，详情查看onActivityResult方法（友盟回调）
     *
     * @param loginPlatform 平台
     */

    public void login(LoginPlatform loginPlatform, ThreePlatformAuthListener threePlatformAuthListener) {
        if (!isInstall(loginPlatform)) return;
        try {
            if (loginPlatform == LoginPlatform.QQ) {
                mUmShareAPI.getPlatformInfo((Activity) mContext, SHARE_MEDIA.QQ, new UmAuthListener(threePlatformAuthListener, mContext));
            } else if (loginPlatform == LoginPlatform.Sina) {
                mUmShareAPI.getPlatformInfo((Activity) mContext, SHARE_MEDIA.SINA, new UmAuthListener(threePlatformAuthListener, mContext));
            } else {
                mUmShareAPI.getPlatformInfo((Activity) mContext, SHARE_MEDIA.WEIXIN, new UmAuthListener(threePlatformAuthListener, mContext));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void wechatLogin(ThreePlatformAuthListener threePlatformAuthListener) {
        if (!isWechatInstall()) {
            ToastUtil.show("您没有安装微信，请先安装！");
            return;
        }
        try {
            mUmShareAPI.getPlatformInfo((Activity) mContext, SHARE_MEDIA.WEIXIN, new UmAuthListener(threePlatformAuthListener, mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除微信授权
     *
     * @param activity 外部Activity
     */
    public void deleteWechatOauth(Activity activity) {
        mUmShareAPI.deleteOauth(activity, SHARE_MEDIA.WEIXIN, null);
    }

    /**
     * 删除QQ授权
     *
     * @param activity 外部Activity
     */
    public void deleteQQOauth(Activity activity) {
        mUmShareAPI.deleteOauth(activity, SHARE_MEDIA.QQ, null);
    }


    /**
     * 是否安装微信
     *
     * @return true：已安装 false：未安装
     */
    public boolean isWechatInstall() {
        return mUmShareAPI.isInstall((Activity) mContext, SHARE_MEDIA.WEIXIN);
    }

    /**
     * 是否安装相关app
     */
    public boolean isInstall(LoginPlatform loginPlatform) {
        if (loginPlatform == LoginPlatform.QQ) {
            boolean isQQInstall = mUmShareAPI.isInstall((Activity) mContext, SHARE_MEDIA.QQ);
            if (!isQQInstall) {
                ToastUtil.show("您没有安装QQ，请先安装！");
            }
            return isQQInstall;
        } else if (loginPlatform == LoginPlatform.Sina) {
            boolean isSinaInstall = mUmShareAPI.isInstall((Activity) mContext, SHARE_MEDIA.SINA);
            if (!isSinaInstall) {
                ToastUtil.show("您没有安装新浪微博，请先安装！");
            }
            return isSinaInstall;
        } else {
            boolean isWechatInstall = mUmShareAPI.isInstall((Activity) mContext, SHARE_MEDIA.WEIXIN);
            if (!isWechatInstall) {
                ToastUtil.show("您没有安装微信，请先安装！");
            }
            return isWechatInstall;
        }

    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mUmShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    public void onSaveInstanceState(Bundle outState) {
        mUmShareAPI.onSaveInstanceState(outState);
    }

    public void release() {
        mUmShareAPI.release();
    }
}
