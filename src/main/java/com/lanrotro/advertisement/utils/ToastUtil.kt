package com.lanrotro.advertisement.utils

import android.content.Context
import android.os.Looper
import android.widget.Toast

object ToastUtil {

    const val LENGTH_SHORT = 0
    const val LENGTH_LONG = 1

    /**
     * 显示toast，非UI线程调用时不显示
     */
    fun showToast(context: Context, msg: CharSequence, duration: Int = LENGTH_SHORT) {

        if (Thread.currentThread() != Looper.getMainLooper().thread) {
            return
        }
        val toast = Toast.makeText(context, "", duration)
        toast.setText(msg)
        toast.show()
    }

    /**
     * 显示toast，非UI线程调用时不显示
     */
    fun showToast(context: Context, resId: Int, duration: Int = LENGTH_SHORT) {
        val msg = context.resources.getString(resId)
        showToast(context, msg, duration)
    }
}
