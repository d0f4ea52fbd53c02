package com.sw.basiclib.utils

import android.content.Context
import android.content.res.Resources

object ScreenUtil {
    fun getScreenHeight(): Int {
        return Resources.getSystem().displayMetrics.heightPixels
    }

    fun getScreenWidth(): Int {
        return Resources.getSystem().displayMetrics.widthPixels
    }

    fun getScreenWidthDp(context: Context) : Float {
        // 得到当前屏幕的像素比例
            val scale = context.resources.displayMetrics.density;
        // 宽度的像素数 (px)
            val screenWidthPixels = context.resources.displayMetrics.widthPixels;
        // 宽度的 dp 值 (dp)
            return (screenWidthPixels / (if (scale <= 0) 1f else scale) + 0.5f);
    }
}
