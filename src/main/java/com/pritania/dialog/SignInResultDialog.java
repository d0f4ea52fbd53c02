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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.lanrotro.toast.ToastUtil;
import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.entity.SignResultBean;

public class SignInResultDialog extends DialogFragment {
    private SignResultBean signResultBean;
    private FrameLayout fl_ad;

    public SignInResultDialog() {
    }

    public SignInResultDialog(SignResultBean signResultBean) {
        this.signResultBean = signResultBean;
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
        View view = inflater.inflate(R.layout.dialog_sign_in_result, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        if (signResultBean == null) {
            ToastUtil.show("网络丢了呢，请重新尝试~");
            dismissAllowingStateLoss();
            return;
        }
        ConstraintLayout clSignInItem1 = view.findViewById(R.id.cl_sign_in_item1);
        ConstraintLayout clSignInItem2 = view.findViewById(R.id.cl_sign_in_item2);
        TextView tvSignInConfirm = view.findViewById(R.id.tv_sign_in_confirm);
        ImageView ivItemSignInIcon1 = view.findViewById(R.id.iv_item_sign_in_icon1);
        ImageView ivItemSignInIcon2 = view.findViewById(R.id.iv_item_sign_in_icon2);
        TextView tvItemSignInName1 = view.findViewById(R.id.tv_item_sign_in_name1);
        TextView tvItemSignInName2 = view.findViewById(R.id.tv_item_sign_in_name2);
        ImageView iv_title = view.findViewById(R.id.iv_title);
        iv_title.setImageResource(R.mipmap.title_sign_done);
        if (signResultBean.getGetIntegral() > 0 && signResultBean.getActivity() > 0) {
            clSignInItem1.setVisibility(View.VISIBLE);
            clSignInItem2.setVisibility(View.VISIBLE);
            ivItemSignInIcon1.setImageResource(R.mipmap.ic_sign_in_coin);
            ivItemSignInIcon2.setImageResource(R.mipmap.ic_sign_in_active);
            tvItemSignInName1.setText(String.format("金币%s", signResultBean.getGetIntegral()));
            tvItemSignInName2.setText(String.format("活跃度%s", signResultBean.getActivity()));
        } else if (signResultBean.getGetIntegral() > 0) {
            clSignInItem1.setVisibility(View.VISIBLE);
            clSignInItem2.setVisibility(View.GONE);
            ivItemSignInIcon1.setImageResource(R.mipmap.ic_sign_in_coin);
            tvItemSignInName1.setText(String.format("金币%s", signResultBean.getGetIntegral()));
        } else if (signResultBean.getActivity() > 0) {
            clSignInItem1.setVisibility(View.VISIBLE);
            clSignInItem2.setVisibility(View.GONE);
            ivItemSignInIcon1.setImageResource(R.mipmap.ic_sign_in_active);
            tvItemSignInName1.setText(String.format("活跃度%s", signResultBean.getActivity()));
        } else {
            return;
        }
        fl_ad = view.findViewById(R.id.fl_ad);
        tvSignInConfirm.setOnClickListener(v -> dismissAllowingStateLoss());
        //加载信息流广告
        InfoFlowAdHelper.initAd(getActivity(), fl_ad);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.8f;
        lp.width  = (int) (dm.widthPixels * 1);
        dialogWindow.setAttributes(lp);
    }

}
