/*
 * Gives the user a second agree-or-leave choice. Agreeing stores true through SpFirst.saveIKnow,
 * dismisses the dialog and notifies the optional listener. Declining dismisses the dialog and
 * finishes the hosting activity. The callback type is borrowed from
 * DisclaimerDialog.OnAgreeListener. onStart makes the window transparent, centered and 85% of the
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
import com.pritania.cache.first.SpFirst;

/**
 * 不同意隐私政策时的提示：同意后继续使用，否则退出应用
 */
public class ExitAppTipDialog extends DialogFragment {
    /**
     * Optional. The agree handler checks it for null, so the dialog also works when none is set.
     */
    private DisclaimerDialog.OnAgreeListener onAgreeListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_exit_app_tip, container, false);
        view.findViewById(R.id.tv_agree).setOnClickListener(v -> {
            // The flag is saved before dismissing and notifying, so it is already stored when the
            // listener runs.
            SpFirst.saveIKnow(true);
            dismissAllowingStateLoss();
            if (onAgreeListener != null) {
                onAgreeListener.agree();
            }
        });
        view.findViewById(R.id.tv_disagree).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            // Declining closes the whole host activity, not just the dialog.
            requireActivity().finish();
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
        params.width = (int) (dm.widthPixels * 0.85);
        // Centered at 85% of the screen width. For example, 1080 px gives 918 px.
        window.setAttributes(params);
    }

    public void setOnAgreeListener(DisclaimerDialog.OnAgreeListener onAgreeListener) {
        this.onAgreeListener = onAgreeListener;
    }
}
