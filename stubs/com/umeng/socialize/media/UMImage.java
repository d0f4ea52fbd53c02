// Stand-in for Umeng share (com.umeng.socialize), a share service not rebuilt: the image to share.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, int resId) {
    }
}
