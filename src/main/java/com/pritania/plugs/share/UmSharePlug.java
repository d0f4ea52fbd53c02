package com.pritania.plugs.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pritania.config.ConfigManager;
import com.pritania.plugs.CallBack;
import com.pritania.plugs.channel.ChannelPlug;
import com.pritania.util.AppUtils;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.utils.ChannelHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class UmSharePlug {

    private static volatile UmSharePlug _instance;

    private UmShareListener mMUmShareListener;

    public void share(Context context, UmShareListener umShareListener) {
        UMImage thumb = new UMImage(context, ConfigManager.getInstance().getSHARE_PIC_RES_ID());
        mMUmShareListener = umShareListener;
        if (!TextUtils.isEmpty(ConfigManager.getInstance().getWECHAT_APP_ID())) {
            if (AdConfig.OPEN_AD) {
                new ShareAction((Activity) context)
                        .withMedia(thumb)
                        .setDisplayList(SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                        .setCallback(umShareListener)
                        .open();
            } else {
                new ShareAction((Activity) context)
                        .withMedia(thumb)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener)
                        .open();
            }
        } else {
            new ShareAction((Activity) context)
                    .withMedia(thumb)
                    .setDisplayList(SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ)
                    .setCallback(umShareListener)
                    .open();
        }
    }


    /**
     * 分享，结果回调：1 成功，0 失败或取消
     */
    public void share(Context context, CallBack callBack) {
        share(context, new UmShareListener(context) {
            @Override
            public void onResult(SHARE_MEDIA share_media) {
                super.onResult(share_media);
                callBack.call(1);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                callBack.call(0);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                super.onCancel(share_media);
                callBack.call(0);
            }
        });
    }

    /**
     * 分享结果：分享成功后 call(1)，进而 shareSuccess()
     */
    public abstract static class ShareResult extends UmShareListener {

        public ShareResult(Context context) {
            super(context);
        }

        public abstract void shareSuccess();

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            super.onResult(share_media);
            call(1);
        }

        public void call(Object code) {
            if (Integer.valueOf(1).equals(code)) {
                shareSuccess();
            }
        }
    }

    public void init(Context context) {
        String channel = ChannelPlug.getChannel(context);
        if (!TextUtils.isEmpty(ChannelHelper.getSubChannel(context))) {
            channel = channel + ChannelHelper.getSubChannel(context);
        }

        UMConfigure.init(context, ConfigManager.getInstance().getUMENG_ID(), channel, UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin(ConfigManager.getInstance().getWECHAT_APP_ID(), ConfigManager.getInstance().getWECHAT_APP_SECRET());
        PlatformConfig.setWXFileProvider(AppUtils.getPackageName(context) + ".fileprovider");

        PlatformConfig.setQQZone(ConfigManager.getInstance().getQQ_APP_ID(), ConfigManager.getInstance().getQQ_APP_KEY());
        PlatformConfig.setQQFileProvider(AppUtils.getPackageName(context) + ".fileprovider");

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // 关闭友盟日志
        UMConfigure.setLogEnabled(false);
    }

    public void preInit(Context context) {
        UMConfigure.preInit(context, ConfigManager.getInstance().getUMENG_ID(), ChannelPlug.getChannel(context));
    }

    /**
     * 单独分享图片到QQ
     */
    public void shareQQImage(Context context) {
        UMImage thumb = new UMImage(context, ConfigManager.getInstance().getSHARE_PIC_RES_ID());
        new ShareAction((Activity) context)
                .withMedia(thumb)
                .setPlatform(SHARE_MEDIA.QQ)
                .setCallback(mMUmShareListener)
                .share();
    }

    private UmSharePlug() {
    }


    public static void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
    }


    public static UmSharePlug getInstance() {
        if (_instance == null) {
            synchronized (UmSharePlug.class) {
                if (_instance == null) {
                    _instance = new UmSharePlug();
                }
            }
        }
        return _instance;
    }
}
