package com.pritania.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.util.AnimationUtil;
import com.pritania.util.FastClickUtil;
import com.pritania.util.ViewUtils;

public class SimpleTipDialog extends DialogFragment {

    private String firstContent,
            secondContent, confirmText;
    private Listener listener;

    private FrameLayout adView;

    public SimpleTipDialog() {
    }

    public SimpleTipDialog(String firstContent, String secondContent, String confirmText) {
        this.firstContent = firstContent;
        this.secondContent = secondContent;
        this.confirmText = confirmText;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = inflater.inflate(R.layout.dialog_simple_tip, container,false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        ImageView btnQuit = view.findViewById(R.id.btn_quit);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        TextView tvContent_0 = view.findViewById(R.id.tv_content_0);
        TextView tvContent_1 = view.findViewById(R.id.tv_content_1);
        adView = view.findViewById(R.id.view_ad);

        if (!TextUtils.isEmpty(firstContent)) {
            tvContent_0.setText(Html.fromHtml(firstContent));
        } else {
            tvContent_0.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(secondContent)) {
            tvContent_1.setText(Html.fromHtml(secondContent));
        } else {
            if (!TextUtils.isEmpty(firstContent) && (firstContent.length() > 18)) {
                tvContent_1.setVisibility(View.GONE);
            } else {
                tvContent_1.setVisibility(View.INVISIBLE);
            }
        }


        if (!TextUtils.isEmpty(confirmText)) {
            tvConfirm.setText(confirmText);
        }

        if (!TextUtils.isEmpty(confirmText) && (confirmText.contains("知道") || confirmText.contains("分享"))) {
            ViewUtils.setDrawLeft(getContext(), R.color.transparent, tvConfirm);
        }


        btnQuit.setOnClickListener(v -> {
            try {
                dismissAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (listener != null) {
                listener.onCancel();
            }
        });

        tvConfirm.setOnClickListener(v -> {
            if (FastClickUtil.isFastClick(tvConfirm.getId())){
                return;
            }
            try{
                dismissAllowingStateLoss();
            }catch (Exception e){
                e.printStackTrace();
            }

            if (listener != null)
                listener.onConfirm();
        });

        /**
         * 点击抖动
         */
        tvConfirm.setAnimation(AnimationUtil.shakeAnimation());
        //加载信息流广告
        InfoFlowAdHelper.initAd(requireActivity(), adView);
    }

    public interface Listener {
        void onCancel();

        void onConfirm();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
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
        lp.width  = (int) (dm.widthPixels * 1);
        dialogWindow.setAttributes(lp);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.removeAllViews();
        }
    }
}
