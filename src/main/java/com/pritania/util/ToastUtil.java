/*
 * Wraps the library's ToastUtil so callers can pass a Context. Both show methods drop that Context
 * and forward only the text, and initContext forwards to the inherited init.
 */
package com.pritania.util;

import android.content.Context;

/**
 * = com.lanrotro.toast.ToastUtil，另可带 Context 调用
 */
public class ToastUtil extends com.lanrotro.toast.ToastUtil {

    public static void initContext(Context context) {
        init(context);
    }

    public static void show(Context context, CharSequence text) {
        show(text);
    }

    public static void showPositiveToast(Context context, CharSequence text) {
        show(text);
    }
}
