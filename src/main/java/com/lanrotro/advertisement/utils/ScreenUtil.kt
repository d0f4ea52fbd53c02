package com.lanrotro.advertisement.utils

import android.content.Context
import android.content.res.Resources

object ScreenUtil {

    fun getScreenHeight(): Int {
        val dm = Resources.getSystem().displayMetrics
        return dm.heightPixels
    }

    fun getScreenWidth(): Int {
        val dm = Resources.getSystem().displayMetrics
        return dm.widthPixels
    }

    /**
     * 计算屏幕宽度DP值
     * @param context Context
     * @return Float
     */
    fun getScreenWidthDp(context: Context): Float {
        val scale = context.resources.displayMetrics.density
        return context.resources.displayMetrics.widthPixels / (if (scale <= 0) 1f else scale) + 0.5f
    }
}
