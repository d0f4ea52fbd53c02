/*
 * Converts dp to pixels with the system display density, adding 0.5 before truncating so the
 * result rounds to nearest: 10 dp at density 2.75 gives 28.
 */
package com.pritania.util;

import android.content.res.Resources;

public class DpAndPx {

    /**
     * dp 转 px（按系统屏幕密度）
     */
    public static int dip2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
