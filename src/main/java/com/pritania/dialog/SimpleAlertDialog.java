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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.listener.OnFastClickListener;
import com.pritania.util.AnimationUtil;

public class SimpleAlertDialog extends DialogFragment{

    private TextView tvTitle, tvContent, tvStr, tv_confirm;
    private ImageView iv, btn_quit;

    private RelativeLayout rlConfirm;
    private FrameLayout adView;

    private int title, img;

    private String content, confirmTip;

    private boolean showStr;

    private Listener listener;

    public SimpleAlertDialog() {
    }

    public SimpleAlertDialog(int title, String content, int img, String confirmTip, boolean showStr) {
        this.title = title;
        this.content = content;
        this.confirmTip = confirmTip;
        this.img = img;
        this.showStr = showStr;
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
        View view = inflater.inflate(R.layout.dialog_simple_alert, container,false);
        tvTitle = view.findViewById(R.id.tv_score_tip_title);
        btn_quit = view.findViewById(R.id.btn_quit);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        tvContent = view.findViewById(R.id.tv_content_0);
        iv = view.findViewById(R.id.iv_content_1);
        tvStr = view.findViewById(R.id.tv_str);
        rlConfirm = view.findViewById(R.id.rl_confirm);
        adView = view.findViewById(R.id.view_ad);

        if (title > 0){
            tvTitle.setBackgroundResource(title);
        }
        //是否能用html
        if (!TextUtils.isEmpty(content)){
            tvContent.setText(Html.fromHtml(content));
        }else {
            tvContent.setVisibility(View.GONE);
        }

        if (img > 0){
            iv.setImageResource(img);
        }

        if (!TextUtils.isEmpty(confirmTip)){
            tv_confirm.setText(confirmTip);
        }

        if (showStr){
            tvStr.setVisibility(View.VISIBLE);
        }else {
            tvStr.setVisibility(View.GONE);
        }

        btn_quit.setOnClickListener(v -> {
            try {
                dismissAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (listener != null)
                listener.onCancel();
        });

        tv_confirm.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View v) {
                try {
                    dismissAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (listener != null)
                    listener.onConfirm();
            }
        });


        /**
         * 点击抖动
         */
        rlConfirm.setAnimation(AnimationUtil.shakeAnimation());
        //加载信息流广告
        InfoFlowAdHelper.initAd(getActivity(), adView);
        return view;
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
        lp.dimAmount = 0.8f;
        lp.width  = (int) (dm.widthPixels * 1);
        dialogWindow.setAttributes(lp);
    }

    public interface Listener {
        void onConfirm();

        void onCancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adView.removeAllViews();
    }

}
