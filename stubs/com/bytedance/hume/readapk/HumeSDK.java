// Stand-in for the Hume channel reader of GroMore (com.bytedance.hume), not served: the apk carries no channel.
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {
    /** No channel block in this apk: empty (the app's Kotlin ChannelHelper declares a non-null String). */
    public static String getChannel(Context context) {
        return "";
    }
}
