/*
 * Shows a one-button notice in a centered dialog and reports the tap to the listener given through
 * setListener. The button dismisses the dialog first and then calls Listener.onConfirm, leaving
 * the next step to the caller. onStart makes the window transparent, centered and 85% of the
 * screen width.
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
 * 模拟器提示：本应用不能在模拟器上使用
 */
public class EmulatorDialog extends DialogFragment {
    /**
     * Receives the confirm tap. It must be set before the button is pressed, because the handler
     * calls it without a null check.
     */
    private Listener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_emulator, container, false);
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // The dismiss is requested before the callback, so the listener runs after the dialog
            // has been told to close.
            dismissAllowingStateLoss();
            listener.onConfirm();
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
        // 85% of the screen width, truncated. For example, 720 px gives 612 px.
        params.width = (int) (dm.widthPixels * 0.85);
        window.setAttributes(params);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The callback for the dialog's only button.
     */
    public interface Listener {
        void onConfirm();
    }
}
