// Stand-in for the GroMore ad SDK (com.bytedance.msdk), not served: dp helpers.
package com.bytedance.msdk.api;

import android.content.Context;

public class UIUtils {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float getScreenWidthDp(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels / context.getResources().getDisplayMetrics().density;
    }
}
