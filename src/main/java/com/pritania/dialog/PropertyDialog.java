package com.pritania.dialog;

import android.app.Activity;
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
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.entity.PropertyBean;
import com.pritania.listener.OnFastClickListener;

/**
 * 道具弹窗
 */

public class PropertyDialog extends DialogFragment {

    private PropertyBean.item bean;

    public PropertyDialog() {

    }

    public PropertyDialog(PropertyBean.item bean) {
        this.bean = bean;
    }

    private FrameLayout adView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_property_info, container, false);
        //弹窗“确定”
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);

        TextView tvPropertyDesc = view.findViewById(R.id.tv_property_desc);
        tvPropertyDesc.setText("可以在垒楼活动中使用，随机增加20~50层楼");
        //弹窗“确定”按钮监听
        tvConfirm.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View view) {
                dismissAllowingStateLoss();
            }
        });
        adView = view.findViewById(R.id.view_ad);
        InfoFlowAdHelper.initAd(getActivity(), adView);
        return view;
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
}
