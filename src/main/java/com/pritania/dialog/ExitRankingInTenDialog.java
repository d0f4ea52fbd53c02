package com.pritania.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.listener.OnFastClickListener;

/**
 * 排行榜返回提示弹窗
 */
public class ExitRankingInTenDialog extends DialogFragment{
    private Listener listener;
    private String confirm;
    private String content;
    private boolean showAd;
    private TextView tvCancel;
    private FrameLayout adView;

    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what < 1){
                tvCancel.setText("残忍退出");
                initAction();
            }else {
                tvCancel.setText(msg.what + "S");
                mHandler.sendEmptyMessageDelayed(--msg.what,1000);
            }
        }
    };

    public ExitRankingInTenDialog() {
    }

    public ExitRankingInTenDialog(String confirm, String content, boolean showAd) {
        this.confirm = confirm;
        this.content = content;
        this.showAd = showAd;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_exit_ranking_in_ten, container, false);
        RelativeLayout rlConfirm = view.findViewById(R.id.rl_confirm);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvCancel = view.findViewById(R.id.tv_exit);
        adView = view.findViewById(R.id.view_ad);
        rlConfirm.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View view) {
                dismissAllowingStateLoss();
                listener.onConfirm();;
            }
        });
        if (!TextUtils.isEmpty(content)){
            try {
                tvContent.setText(Html.fromHtml(content));
            }catch (Exception e){
                dismissAllowingStateLoss();
                e.printStackTrace();
            }
        }else {
            dismissAllowingStateLoss();
        }
        tvConfirm.setText(confirm);
        if (showAd){
            mHandler.sendEmptyMessage(3);
            tvCancel.setVisibility(View.VISIBLE);
            tvConfirm.setCompoundDrawablesWithIntrinsicBounds(getActivity().getResources().getDrawable(R.mipmap.ic_watch_video),null,null,null);
        }else {
            tvCancel.setVisibility(View.GONE);
            tvConfirm.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        }
        InfoFlowAdHelper.initAd(requireActivity(), adView);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams wl = window.getAttributes();
        // 屏幕居中
        wl.gravity = Gravity.CENTER;
        // 设置窗口透明度
        wl.dimAmount = 0.8f;
        wl.width = dm.widthPixels*1;
        window.setAttributes(wl);
    }

    private void initAction() {
        tvCancel.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View view) {
                try {
                    dismissAllowingStateLoss();
                }catch (Exception e){
                    e.printStackTrace();
                }
                if (listener != null){
                    listener.onCancel();
                }
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener{
        void onConfirm();
        void onCancel();
    }
}
