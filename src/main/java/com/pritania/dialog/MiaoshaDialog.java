package com.pritania.dialog;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.util.FastClickUtil;

public class MiaoshaDialog extends DialogFragment {

    private Listener listener;
    private String content;
    private String confirm;
    private FrameLayout mFlAd;

    public MiaoshaDialog() {
    }

    public MiaoshaDialog(String content, String confirm, Listener listener) {
        this.content = content;
        this.listener = listener;
        this.confirm = confirm;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        View rootView = inflater.inflate(R.layout.dialog_gold, container, false);
        TextView tvContent = rootView.findViewById(R.id.tv_content);
        ImageView ivClose = rootView.findViewById(R.id.iv_close);
        TextView btnCancel = rootView.findViewById(R.id.btn_cancel);
        ImageView ivVideo = rootView.findViewById(R.id.iv_video);
        LinearLayout llOk = rootView.findViewById(R.id.ll_ok);
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        TextView btnOk = rootView.findViewById(R.id.btn_ok);
        mFlAd = rootView.findViewById(R.id.express_container);
        tvTitle.setText("温馨提醒");
        // 确认按钮文字
        if (!TextUtils.isEmpty(confirm)) {
            btnOk.setText(confirm);
        }
        ivVideo.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
        ivClose.setOnClickListener(v -> dismissAllowingStateLoss());
        btnCancel.setOnClickListener(v -> dismissAllowingStateLoss());
        llOk.setOnClickListener(v -> {
            if (FastClickUtil.isFastClick(llOk.getId())) {
                return;
            }
            if (listener != null) {
                listener.onConfirm();
            }
            dismissAllowingStateLoss();
        });

        //信息流广告
        InfoFlowAdHelper.initAd(getActivity(), mFlAd);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = (int) (dm.widthPixels * 0.85);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }


    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onConfirm();
    }
}
