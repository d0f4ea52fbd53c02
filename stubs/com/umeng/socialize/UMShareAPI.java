// Stand-in for Umeng share (com.umeng.socialize), a sign-in service not rebuilt: every platform counts as installed and
// getPlatformInfo answers onStart then onComplete with a test identity on the main looper.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static UMShareAPI sInstance;

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> listener.onStart(platform));
        main.post(() -> listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, testIdentity(platform)));
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(platform, UMAuthListener.ACTION_DELETE, null));
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void release() {
    }

    /** The profile keys Umeng gives for WeChat (unionid, name, iconurl) and QQ (openid, screen_name, profile_image_url); no avatar. */
    private static Map<String, String> testIdentity(SHARE_MEDIA platform) {
        String uid = "test_" + platform.getName() + "_user";
        String name = "测试用户";
        String icon = "";
        Map<String, String> data = new HashMap<>();
        data.put("uid", uid);
        data.put("openid", uid);
        data.put("unionid", uid);
        data.put("name", name);
        data.put("screen_name", name);
        data.put("iconurl", icon);
        data.put("profile_image_url", icon);
        data.put("gender", "男");
        return data;
    }
}
