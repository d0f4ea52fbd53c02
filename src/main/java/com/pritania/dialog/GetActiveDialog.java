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
import com.pritania.event.EventBusHelper;
import com.pritania.event.GetActiveEvent;
import com.pritania.listener.OnFastClickListener;

public class GetActiveDialog extends DialogFragment {

    private Listener mListener;
    private String content;
    private FrameLayout adView;

    public GetActiveDialog() {
    }

    public GetActiveDialog(String content) {
        this.content = content;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getDialog().getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_get_active, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        ImageView ivClose = view.findViewById(R.id.iv_close);
        TextView tvGetActive = view.findViewById(R.id.tv_get_active);
        FrameLayout flGetCoin = view.findViewById(R.id.fl_get_coin);
        TextView tvTips = view.findViewById(R.id.tv_tips);
        adView = view.findViewById(R.id.view_ad);
        if (!TextUtils.isEmpty(content)) {
            tvTips.setText(Html.fromHtml(content));
        }
        flGetCoin.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View view) {
                try {
                    dismissAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mListener != null) {
                    mListener.onGetCoin();
                }
            }
        });
        tvGetActive.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View view) {
                dismissAllowingStateLoss();
                EventBusHelper.post(new GetActiveEvent());
            }
        });
        ivClose.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View view) {
                try {
                    dismissAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        InfoFlowAdHelper.initAd(getActivity(), adView);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 设置宽度为屏宽, 居中显示
        final Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final WindowManager.LayoutParams wlp = window.getAttributes();

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        wlp.gravity = Gravity.CENTER;
        wlp.dimAmount = 0.8f;

        int width = (int) (dm.widthPixels * 1.0f);
        wlp.width = width;

        window.setAttributes(wlp);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.removeAllViews();
        }
    }

    public interface Listener {
        void onGetCoin();
    }
}
