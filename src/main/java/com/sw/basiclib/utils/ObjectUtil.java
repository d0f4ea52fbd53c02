/*
 * Returns true when any argument is null or is text that is empty after trimming. Other object
 * types never count as blank, and a call with no arguments returns false.
 */
package com.sw.basiclib.utils;

import android.text.TextUtils;

public class ObjectUtil {
    /**
     * 任意一个为 null 或空字符串时为 true
     */
    public static boolean isAnyBlank(Object... objects) {
        for (Object object : objects) {
            if (object == null || (object instanceof CharSequence && TextUtils.isEmpty(((CharSequence) object).toString().trim()))) {
                return true;
            }
        }
        return false;
    }
}
