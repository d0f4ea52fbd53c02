package com.pritania.dialog;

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

import com.lanrotro.umeng.statistics.StatisticsHelper;
import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.entity.TowerPopEntity;
import com.pritania.listener.OnFastClickListener;
import com.pritania.util.ImageUtils;

/**
 * 排行榜前10提示弹窗
 */

public class WarnRankingStrongDialog extends DialogFragment {
    private Listener listener;
    private TowerPopEntity bean;
    private TextView tvCancel;


    public WarnRankingStrongDialog(TowerPopEntity bean) {
        this.bean = bean;
    }

    public WarnRankingStrongDialog() {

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
        View view = inflater.inflate(R.layout.dialog_warn_ranking_strong, container, false);
        StatisticsHelper.onEvent(getContext(), "main_ranking_notice_dialog");
        tvCancel = view.findViewById(R.id.tv_exit);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        ImageView ivProduct = view.findViewById(R.id.iv_product);
        FrameLayout view_ad = view.findViewById(R.id.view_ad);
        if(bean!=null){
            if(!bean.getName().equals("60点券")){
                ImageUtils.loadCornersImage(ivProduct,bean.getImg(),3);
            }else{
                ivProduct.setImageResource(R.mipmap.ic_exchange_money);
            }
            tvName.setText(bean.getName());
        }else {
            dismissAllowingStateLoss();
            return view;
        }
        tvConfirm.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View view) {
                listener.onConfirm();
                StatisticsHelper.onEvent(getContext(), "main_ranking_notice_click_continue");
                dismissAllowingStateLoss();
            }
        });
        if(bean.getPosition()>10){
            tvContent.setText("主人，我有楼层可以垒啦");
        }else{
            tvContent.setText("主人，我要被挤出前十啦");
        }

        mHandler.sendEmptyMessage(3);
        //加载信息流广告
        InfoFlowAdHelper.initAd(requireActivity(),view_ad);
        return view;
    }


    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what < 1) {
                tvCancel.setText("关闭");
                initAction();
            } else {
                tvCancel.setText(msg.what + "S");
                mHandler.sendEmptyMessageDelayed(--msg.what, 1000);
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


    public interface Listener {
        void onCancel();
        void onConfirm();
    }

    public void setListener(Listener l) {
        listener = l;
    }
}
