/*
 * Returns the channel string by passing the context straight to ChannelHelper.getChannel.
 */
package com.pritania.plugs.channel;

import android.content.Context;

import com.sw.basiclib.utils.ChannelHelper;

/**
 * 渠道号（清单中的 UMENG_CHANNEL）
 */
public class ChannelPlug {
    public static String getChannel(Context context) {
        return ChannelHelper.getChannel(context);
    }
}
