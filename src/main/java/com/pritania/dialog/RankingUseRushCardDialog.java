package com.pritania.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
 * 排行榜使用抢榜卡对话框。
 */
public class RankingUseRushCardDialog extends DialogFragment {

    private TextView tvExit;
    private FrameLayout fl_ad;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.ranking_use_rush_card_dialog, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        TextView btnConfirm = view.findViewById(R.id.tv_ranking_use_rush_card_confirm);
        tvExit = view.findViewById(R.id.tv_ranking_use_rush_card_exit);
        fl_ad = view.findViewById(R.id.fl_ad);

        btnConfirm.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onConfirm();
            }
        });

        btnConfirm.setVisibility(View.VISIBLE);
        mHandler.sendEmptyMessage(3);

        InfoFlowAdHelper.initAd(requireActivity(), fl_ad);
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what < 1) {
                initAction();
            } else {
                tvExit.setText(msg.what + "S");
                msg.what--;
                mHandler.sendEmptyMessageDelayed(msg.what, 1000);
            }
        }
    };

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
        lp.width = (int) (dm.widthPixels * 0.88);
        window.setAttributes(lp);
    }

    private void initAction() {
        tvExit.setText("暂不使用");
        tvExit.setVisibility(View.VISIBLE);
        tvExit.setOnClickListener(v -> dismissAllowingStateLoss());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        fl_ad.removeAllViews();
    }

    /**
     * 提醒对话框回调
     */
    public interface Listener {
        /**
         * 取消回调
         */
        void onCancel();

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
