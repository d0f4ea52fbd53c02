/*
 * Reminder dialog with a title, a confirm button and an optional second button, all texts passed
 * to the three-argument constructor. Confirm dismisses the dialog and then calls the optional
 * listener. The second button is hidden when its text is null or empty and otherwise only
 * dismisses. onStart makes the window transparent, centered and 85% of the screen width.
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

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pritania.R;

/**
 * 排行提醒：标题和按钮，第二个按钮为空时不显示
 */
public class RankingRemindDialog extends DialogFragment {
    /**
     * cancel sets the second button's label and also decides whether that button is shown at all.
     */
    private String title, confirm, cancel;
    /**
     * Optional. The confirm handler checks it for null before calling.
     */
    private Listener listener;

    public RankingRemindDialog() {
    }

    public RankingRemindDialog(String title, String confirm, String cancel) {
        this.title = title;
        this.confirm = confirm;
        this.cancel = cancel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_ranking_remind, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm.setText(confirm);
        tvConfirm.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        // TextUtils.isEmpty is true for both null and "", so a dialog built with either shows only
        // the confirm button. Text such as "later" is shown as the label.
        if (TextUtils.isEmpty(cancel)) {
            // GONE also removes the button from layout, not just from sight.
            tvCancel.setVisibility(View.GONE);
        } else {
            tvCancel.setText(cancel);
        }
        // The handler is attached in both cases, but a GONE view cannot be tapped, so it only
        // matters when the button is shown.
        tvCancel.setOnClickListener(v -> dismissAllowingStateLoss());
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
        // 85% of the screen width. For example, 1080 px gives 918 px.
        window.setAttributes(params);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Only confirm is reported. The second button produces no callback.
     */
    public interface Listener {
        void onConfirm();
    }
}
