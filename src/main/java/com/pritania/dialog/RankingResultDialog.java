/*
 * Shows a ranking outcome. The title is "本场名次：" followed by the caller's ranking string. The
 * content is an HTML sentence with the coin amount in red and, when hasSpringCard is true, the
 * extra text "，冲刺卡x1". The confirm button only dismisses and calls no one. onStart makes the
 * window transparent, centered and 85% of the screen width.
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
 * 本场垒楼结束（名次在10名外）：名次和获得的金币
 */
public class RankingResultDialog extends DialogFragment {
    /**
     * Shown exactly as given after the title prefix, so any formatting is up to the caller.
     */
    private String ranking;
    /**
     * Coin amount, formatted by StringUtil.getNoZeroScoreStr inside the red font tag.
     */
    private double getIntegral;
    /**
     * Selects whether the card suffix is appended to the content sentence.
     */
    private boolean hasSpringCard;

    public RankingResultDialog() {
    }

    public RankingResultDialog(String ranking, double getIntegral, boolean hasSpringCard) {
        this.ranking = ranking;
        this.getIntegral = getIntegral;
        this.hasSpringCard = hasSpringCard;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_ranking_result, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText("本场名次：" + ranking);
        ((TextView) view.findViewById(R.id.tv_content)).setText(Html.fromHtml("获得<font color=\"#FF4342\">"
                + StringUtil.getNoZeroScoreStr(getIntegral) + "</font>金币" + (hasSpringCard ? "，冲刺卡x1" : "")));
        // The suffix comes after the closing font tag, so only the amount and the coin word are
        // red. With hasSpringCard false the sentence ends at the coin word.
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> dismissAllowingStateLoss());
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
        // Centered at 85% of the screen width. For example, 1440 px gives 1224 px.
        window.setAttributes(params);
    }
}
