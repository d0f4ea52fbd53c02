/*
 * Shows a centered two-button dialog and reports the user's choice through a Listener. The confirm
 * button reports onConfirm and the cancel button reports onCancel, each after the dialog is
 * dismissed. The listener is optional, and it has to be set with setListener before a button is
 * pressed to receive that press.
 */
package com.pritania.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pritania.R;

/**
 * 暴击免费兑换页退出挽留：离开后失去本次兑换机会
 */
public class ExitCriticalExchangeDialog extends DialogFragment {
    /**
     * Stays null until setListener is called. Both button handlers check it, so without a listener
     * a click still closes the dialog.
     */
    private Listener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The transparent window background lets the inflated layout's own shape show. onStart
        // sets it again after the window is shown.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_exit_critical_exchange, container, false);
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // Centered at 85% of the screen width; for example, 720 px gives 612 px.
        params.width = (int) (dm.widthPixels * 0.85);
        window.setAttributes(params);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Following the comments below, confirm means keep exchanging and cancel means leave.
     */
    public interface Listener {
        //继续兑换
        void onConfirm();

        //离开
        void onCancel();
    }
}
