/*
 * Shows a centered one-button message dialog. title is parsed as HTML into the content view,
 * button gives the button label, and pressing the button only closes the dialog. Nothing is
 * reported back to the caller.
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

import android.text.Html;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pritania.R;

/**
 * 垒楼次数用完：提示下次刷新时间
 */
public class RankingTimeOutDialog extends DialogFragment {
    /**
     * Both fields are set only by the two-argument constructor.
     */
    private String title, button;

    public RankingTimeOutDialog() {
    }

    public RankingTimeOutDialog(String title, String button) {
        this.title = title;
        this.button = button;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // title is null only when the no-argument constructor was used. In that case the dialog
        // closes itself and returns no view instead of showing empty text.
        if (title == null) {
            dismissAllowingStateLoss();
            return null;
        }
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // title goes through Html.fromHtml into tv_content, not a title view, so it can carry
        // markup such as font colors.
        View view = inflater.inflate(R.layout.dialog_ranking_time_out, container, false);
        ((TextView) view.findViewById(R.id.tv_content)).setText(Html.fromHtml(title));
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvConfirm.setText(button);
        tvConfirm.setOnClickListener(v -> dismissAllowingStateLoss());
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
        // Centered at 85% of the screen width.
        params.width = (int) (dm.widthPixels * 0.85);
        window.setAttributes(params);
    }
}
