/*
 * Builds a loading dialog from dialog_loading with no title, a transparent window and no dimming
 * behind it.
 */
package com.sw.basiclib.widgets.loading;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.pritania.R;

/**
 * 加载中弹窗（透明背景、无遮罩）
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        // Must precede setContentView, or Android throws. The back key can still cancel the
        // dialog.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setDimAmount(0f);
    }
}
