package com.pritania.core.card_compose.dialog;

import android.content.Intent;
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
import com.pritania.core.card_compose.activity.CardComposeActivity;
import com.pritania.listener.OnFastClickListener;

/**
 * 描述：卡片合成 入口对话框
 */
public class CardComposeEntranceDialog extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //背景色设置为透明
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_card_compose_entrance, container, false);
        view.findViewById(R.id.iv_back).setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View view) {
                dismissAllowingStateLoss();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View view) {
                startActivity(new Intent(getContext(), CardComposeActivity.class));
                dismissAllowingStateLoss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        //背景色设置为透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = window.getAttributes();
        //设置对话框居中显示
        params.gravity = Gravity.CENTER;
        params.dimAmount = 0.8f;
        //设置对话框占屏幕宽度
        params.width = (int) (dm.widthPixels * 1);
        window.setAttributes(params);
    }

}
