/*
 * Shows a centered one-button dialog with a coin amount built from lastRank. Pressing the button
 * closes the dialog and then calls the optional OnKnowCallBack. Only this button notifies the
 * callback, so closing the dialog any other way reports nothing.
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
import com.sw.basiclib.utils.StringUtil;

/**
 * 往期排行补偿领取成功
 */
public class RankingHistoryDialog extends DialogFragment {
    /**
     * The coin amount to display. It stays 0 when the no-argument constructor is used.
     */
    private double lastRank;
    private OnKnowCallBack onKnowCallBack;

    public RankingHistoryDialog() {
    }

    public RankingHistoryDialog(double lastRank) {
        this.lastRank = lastRank;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The next line formats lastRank with StringUtil.getNoZeroScoreStr and inserts it into an
        // HTML string, so that only the amount is red.
        View view = inflater.inflate(R.layout.dialog_ranking_history, container, false);
        ((TextView) view.findViewById(R.id.tv_content)).setText(Html.fromHtml("恭喜获得补偿<font color=\"#FF4342\">"
                + StringUtil.getNoZeroScoreStr(lastRank) + "</font>金币"));
        // Dismisses first, then notifies. With no callback set, the button only closes the dialog.
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (onKnowCallBack != null) {
                onKnowCallBack.onKnow();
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
        // Centered at 85% of the screen width, like the other dialogs in this package.
        params.width = (int) (dm.widthPixels * 0.85);
        window.setAttributes(params);
    }

    /**
     * Stores the callback that the confirm button reads. Calling it again replaces the earlier
     * callback.
     */
    public void setOnnKnowListener(OnKnowCallBack onKnowCallBack) {
        this.onKnowCallBack = onKnowCallBack;
    }

    public interface OnKnowCallBack {
        void onKnow();
    }
}
