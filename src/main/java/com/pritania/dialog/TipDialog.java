package com.pritania.dialog;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.util.FastClickUtil;

/**
 * 提示弹窗
 */

public class TipDialog extends DialogFragment implements View.OnClickListener {
    private String title, content;
    private Listener listener;
    private FrameLayout mFlAd;

    public TipDialog(String title, String content, Listener l) {
        this.title = title;
        this.content = content;
        listener = l;
    }

    public TipDialog(String content, Listener l) {
        this.content = content;
        listener = l;
    }

    public TipDialog(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public TipDialog(String content) {
        this.content = content;
    }

    public TipDialog() {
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
        View view = inflater.inflate(R.layout.dialog_gold, container, false);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_title = view.findViewById(R.id.tv_title);
        ImageView iv_video = view.findViewById(R.id.iv_video);
        TextView btn_ok = view.findViewById(R.id.btn_ok);
        mFlAd = view.findViewById(R.id.express_container);
        view.findViewById(R.id.ll_ok).setOnClickListener(this);
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        btn_ok.setText("我知道了");
        iv_video.setVisibility(View.GONE);
        if (TextUtils.isEmpty(title)) {
            tv_title.setText("金币奖励");
        } else {
            tv_title.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            tv_content.setText(Html.fromHtml(content));
        }
        //加载信息流广告信息
        InfoFlowAdHelper.initAd(getActivity(), mFlAd);
        return view;
    }


    @Override
    public void onClick(View view) {
        if (FastClickUtil.isFastClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.btn_cancel:
            case R.id.iv_close:
                dismissAllowingStateLoss();
                break;
            case R.id.ll_ok:
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
        }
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
        params.width = (int) (dm.widthPixels * 0.85);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public interface Listener {
        void onConfirm();
    }

    public void setListener(Listener l) {
        listener = l;
    }
}
