package com.pritania.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.pritania.R;
import com.pritania.util.DpAndPx;

public class LoadingDialog {

    private Context mContext;

    // 进度条dialog
    private ProgressDialog mDialog;

    public LoadingDialog(Context context) {
        mContext = context;
    }

    public void show() {
        if (mDialog == null) {
            if (mContext != null) {
                mDialog = new ProgressDialog(mContext);
                mDialog.setCanceledOnTouchOutside(false);
                mDialog.setCancelable(true);
                mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
        try {
            if (mDialog != null && !mDialog.isShowing()) {
                mDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_loading, null);
            mDialog.setContentView(view);
            WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
            lp.dimAmount = 0.0f;
            lp.width = DpAndPx.dip2px(60f);
            lp.height = DpAndPx.dip2px(60f);
            mDialog.getWindow().setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cancel() {
        try {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
