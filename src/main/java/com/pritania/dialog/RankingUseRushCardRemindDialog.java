/*
 * Shows a rush-card reminder with optional text, a confirm button and an ad slot. initView fills
 * the text, wires the confirm button and loads the ad into fl_ad, and onDestroyView empties that
 * container again. Confirm dismisses first and then notifies the listener.
 */
package com.pritania.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;

/**
 * 排行榜抢榜卡提醒对话框。
 */
public class RankingUseRushCardRemindDialog extends DialogFragment {

    private String content;
    private FrameLayout fl_ad;

    public RankingUseRushCardRemindDialog() {
    }

    public RankingUseRushCardRemindDialog(String content) {
        this.content = content;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.ranking_rush_remind_dialog, container, false);
        initView(view);
        // A non-null saved state means the framework recreated this fragment through the
        // no-argument constructor, so the content is null. The view is still returned, but the
        // dialog dismisses itself at once.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
        return view;
    }

    private void initView(View view) {
        TextView tvContent = view.findViewById(R.id.tv_ranking_rush_remind_content);
        TextView btnConfirm = view.findViewById(R.id.tv_ranking_rush_remind_confirm);
        fl_ad = view.findViewById(R.id.fl_ad);

        // Null or empty content hides the text view, leaving only the button and the ad.
        if (TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(content);
            tvContent.setVisibility(View.VISIBLE);
        }

        // dismissAllowingStateLoss only schedules removal, so onConfirm still runs on this same
        // click; the listener must be set beforehand.
        btnConfirm.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            listener.onConfirm();
        });

        InfoFlowAdHelper.initAd(requireActivity(), fl_ad);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.8f;
        lp.width = (int) (dm.widthPixels * 1);
        window.setAttributes(lp);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears whatever InfoFlowAdHelper placed in the ad container when the view is torn down.
        fl_ad.removeAllViews();
    }

    /**
     * 提醒对话框回调
     */
    public interface Listener {
        /**
         * 确定回调
         */
        void onConfirm();
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
