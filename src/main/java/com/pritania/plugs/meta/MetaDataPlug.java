/*
 * Reads the display label from the package manager, using the context's own ApplicationInfo, and
 * converts it to a String.
 */
package com.pritania.plugs.meta;

import android.content.Context;

/**
 * 应用信息
 */
public class MetaDataPlug {
    /**
     * 应用名称（清单中的 label）
     */
    public static String getAppName(Context context) {
        return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
    }
}
