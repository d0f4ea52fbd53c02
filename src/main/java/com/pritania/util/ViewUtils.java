/*
 * Sets a single compound drawable on a TextView at its intrinsic size, on either the left or the
 * right. Each call clears the other three positions, so these helpers cannot combine a left icon
 * with a right one.
 */
package com.pritania.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class ViewUtils {
    public static void setDrawLeft(Context context, int drawable, TextView tv) {
        Drawable markLeft = ContextCompat.getDrawable(context, drawable);
        tv.setCompoundDrawablesWithIntrinsicBounds(markLeft, null, null, null);
    }

    public static void setDrawRight(Context context, int drawable, TextView tv) {
        Drawable markRight = ContextCompat.getDrawable(context, drawable);
        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, markRight, null);
    }
}
