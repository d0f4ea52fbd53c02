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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.util.FastClickUtil;

public class FreeCarRunNoticeDialog extends DialogFragment implements View.OnClickListener {
    private String tip;
    private String confirm;
    private Listener mListener;
    private FrameLayout adView;

    public FreeCarRunNoticeDialog(String tip, String confirm) {
        this.tip = tip;
        this.confirm = confirm;
    }

    public FreeCarRunNoticeDialog() {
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

        View view = inflater.inflate(R.layout.dialog_free_car_run_notice, container, false);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        TextView tvTips = view.findViewById(R.id.tv_tips);

        if(tip != null && !tip.isEmpty()) {
            tvTips.setText(tip);
        }

        if(confirm != null && !confirm.isEmpty()) {
            tvConfirm.setText(confirm);
        }

        tvConfirm.setOnClickListener(this);
        view.findViewById(R.id.iv_back).setOnClickListener(this);
        adView = view.findViewById(R.id.view_ad);
        InfoFlowAdHelper.initAd(requireActivity(), adView);
        return view;
    }

    @Override
    public void onClick(View view) {
        if (FastClickUtil.isFastClick(view.getId())){
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                this.dismissAllowingStateLoss();
                break;
            case R.id.tv_confirm:
                if(mListener != null) {
                    mListener.onConfirm();
                }
                this.dismissAllowingStateLoss();
                break;
        }
    }

    public void setListener(Listener listener) {
        this.mListener = listener;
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

    public interface Listener {

        void onConfirm();

    }
}
