/*
 * Shows a centered notice dialog with a title, text and button label supplied by the caller.
 * Pressing the button records through SpNotice that the notice for num has been seen. Closing the
 * dialog any other way records nothing.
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

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pritania.R;
import com.pritania.cache.notice.SpNotice;

/**
 * 垒楼冲刺阶段（最后24小时）提示，每场只提示一次
 */
public class RankingRushDialog extends DialogFragment {
    /**
     * num is the key handed to SpNotice; the other three fields are display text only.
     */
    private String title, content, button, num;

    public RankingRushDialog() {
    }

    public RankingRushDialog(String title, String content, String button, String num) {
        this.title = title;
        this.content = content;
        this.button = button;
        this.num = num;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With the no-argument constructor, num is null and there is nothing to record the notice
        // against, so the dialog closes itself and returns no view.
        if (num == null) {
            dismissAllowingStateLoss();
            return null;
        }
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_ranking_rush, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_content)).setText(content);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvConfirm.setText(button);
        tvConfirm.setOnClickListener(v -> {
            // Saves true as the seen flag for this num. This click is the only place in the dialog
            // that writes it.
            SpNotice.saveRanking24HourNoticed(true, num);
            dismissAllowingStateLoss();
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
        // Width is 85% of the screen; for example, 1440 px gives 1224 px.
        params.width = (int) (dm.widthPixels * 0.85);
        window.setAttributes(params);
    }
}
