package com.pritania.dialog;

import android.app.Activity;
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.entity.Product;
import com.pritania.listener.OnFastClickListener;
import com.pritania.util.ImageUtils;

public class Ranking20DetainmentDialog extends DialogFragment {

    private TextView tvCancel;
    private FrameLayout adView;

    private Product bean;

    public Ranking20DetainmentDialog() {

    }

    public Ranking20DetainmentDialog(Product bean) {
        this.bean = bean;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_ranking_20_detainment, container, false);
        TextView tvName = view.findViewById(R.id.tv_name);
        tvCancel = view.findViewById(R.id.tv_exit);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        ImageView ivProduct = view.findViewById(R.id.iv_product);
        adView = view.findViewById(R.id.view_ad);
        if(bean != null){
            tvName.setText(bean.getName());
            ImageUtils.loadCornersImage(ivProduct, bean.getImg(),6);
        }
        tvConfirm.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View view) {
                if (listener != null) {
                    listener.onConfirm();
                }
                dismissAllowingStateLoss();
            }
        });
        mHandler.sendEmptyMessage(3);

        InfoFlowAdHelper.initAd(getActivity(), adView);
        return view;
    }

    /**
     * 退出按钮的倒计时
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what < 1) {
                tvCancel.setText("残忍退出");
                // 倒计时结束后才允许退出
                initAction();
            } else {
                tvCancel.setText(msg.what + "S");
                msg.what--;
                mHandler.sendEmptyMessageDelayed(msg.what, 1000);
            }
        }
    };

    private void initAction() {
        tvCancel.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View view) {
                try {
                    dismissAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics metric = new DisplayMetrics();
        Activity activity = getActivity();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.dimAmount = 0.8f;// 背景变暗
        params.width = metric.widthPixels * 1;
        window.setAttributes(params);
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        //确定
        void onConfirm();

        //取消
        void onCancel();
    }
}
