/*
 * Every public method ends in the private show with a gravity and a duration. init must run first,
 * since each toast is made from the stored application context. setStyle, once called, gives every
 * later toast its custom view.
 */
package com.lanrotro.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.lanrotro.toast.style.BlackToastStyle;

/**
 * 吐司：任意线程可调用（切到主线程显示），空内容不显示
 */
public class ToastUtil {
    /**
     * Bound to the main looper, so posted toasts run on the UI thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Context mContext;
    private static BlackToastStyle mStyle;

    public static void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public static void setStyle(BlackToastStyle style) {
        mStyle = style;
    }

    public static void show(CharSequence text) {
        show(text, Gravity.NO_GRAVITY, Toast.LENGTH_SHORT);
    }

    public static void showAtCenter(CharSequence text) {
        show(text, Gravity.CENTER, Toast.LENGTH_SHORT);
    }

    /**
     * 看广告时的提示：居中、长时间
     */
    public static void showWatchAd(CharSequence text) {
        show(text, Gravity.CENTER, Toast.LENGTH_LONG);
    }

    private static void show(CharSequence text, int gravity, int duration) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Re-enters show on the main thread with the same arguments, so the checks run again
            // there.
            HANDLER.post(() -> show(text, gravity, duration));
            return;
        }
        Toast toast = Toast.makeText(mContext, text, duration);
        if (mStyle != null) {
            toast.setView(mStyle.createView(mContext, text));
        }
        // NO_GRAVITY keeps the system's default position; this is the only difference between show
        // and showAtCenter.
        if (gravity != Gravity.NO_GRAVITY) {
            toast.setGravity(gravity, 0, 0);
        }
        toast.show();
    }
}
