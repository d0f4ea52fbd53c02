/*
 * Reads the width in pixels from system resources, not from any Activity.
 */
package com.pritania.util;

import android.content.res.Resources;

public class ScreenUtil {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
