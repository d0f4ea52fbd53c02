package com.pritania.dialog;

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

/**
 * 签到结果弹窗
 */

public class SupSignInResultDialog extends DialogFragment {

    private OnCloseListener listener;
    private SignResultBean signResultBean;
    private FrameLayout fl_ad;//广告容器

    public SupSignInResultDialog(SignResultBean signResultBean) {
        this.signResultBean = signResultBean;
    }

    public SupSignInResultDialog() {
    }

    public interface OnCloseListener {
        void onClose();
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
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
        ConstraintLayout cl_sign_in_item1 = view.findViewById(R.id.cl_sign_in_item1);
        ConstraintLayout cl_sign_in_item2 = view.findViewById(R.id.cl_sign_in_item2);
        TextView tv_sign_in_confirm = view.findViewById(R.id.tv_sign_in_confirm);
        ImageView iv_item_sign_in_icon1 = view.findViewById(R.id.iv_item_sign_in_icon1);
        ImageView iv_item_sign_in_icon2 = view.findViewById(R.id.iv_item_sign_in_icon2);
        TextView tv_item_sign_in_name1 = view.findViewById(R.id.tv_item_sign_in_name1);
        TextView tv_item_sign_in_name2 = view.findViewById(R.id.tv_item_sign_in_name2);
        ImageView iv_title = view.findViewById(R.id.iv_title);
        iv_title.setImageResource(R.mipmap.title_resign_done);

        if (signResultBean.getGetIntegral() > 0 && signResultBean.getActivity() > 0) {
            //都有显示
            cl_sign_in_item1.setVisibility(View.VISIBLE);
            cl_sign_in_item2.setVisibility(View.VISIBLE);
            iv_item_sign_in_icon1.setImageResource(R.mipmap.ic_sign_in_coin);
            iv_item_sign_in_icon2.setImageResource(R.mipmap.ic_sign_in_active);
            tv_item_sign_in_name1.setText(String.format("金币%s", signResultBean.getGetIntegral()));
            tv_item_sign_in_name2.setText(String.format("活跃度%s", signResultBean.getActivity()));
        } else if (signResultBean.getGetIntegral() > 0) {
            //显示金币
            cl_sign_in_item1.setVisibility(View.VISIBLE);
            cl_sign_in_item2.setVisibility(View.GONE);
            iv_item_sign_in_icon1.setImageResource(R.mipmap.ic_sign_in_coin);
            tv_item_sign_in_name1.setText(String.format("金币%s", signResultBean.getGetIntegral()));
        } else if (signResultBean.getActivity() > 0) {
            //显示活跃度
            cl_sign_in_item1.setVisibility(View.VISIBLE);
            cl_sign_in_item2.setVisibility(View.GONE);
            iv_item_sign_in_icon1.setImageResource(R.mipmap.ic_sign_in_active);
            tv_item_sign_in_name1.setText(String.format("活跃度%s", signResultBean.getActivity()));
        } else {
            return;
        }

        //广告
        fl_ad = view.findViewById(R.id.fl_ad);
        tv_sign_in_confirm.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            listener.onClose();
        });
        InfoFlowAdHelper.initAd(requireActivity(), fl_ad);
    }

    @Override
    public void onStart() {
        super.onStart();
        /* 设置背景透明度：0（透明）~1（不透明） */
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.dimAmount = 0.8f;
        params.width = 1 * dm.widthPixels;
        window.setAttributes(params);
    }
}
