// Stand-in for Umeng share (com.umeng.socialize), a share service not rebuilt: share()/open() answer the listener with
// onStart then onResult on the main looper (open() shares to the first platform of the board).
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        if (displayList.length > 0) {
            answer(displayList[0]);
        }
    }

    public void share() {
        answer(platform);
    }

    private void answer(SHARE_MEDIA media) {
        if (listener == null) {
            return;
        }
        final UMShareListener shareListener = listener;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> shareListener.onStart(media));
        main.post(() -> shareListener.onResult(media));
    }
}
