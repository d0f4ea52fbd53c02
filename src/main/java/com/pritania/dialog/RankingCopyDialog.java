package com.pritania.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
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
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.lanrotro.toast.ToastUtil;
import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;

public class RankingCopyDialog extends DialogFragment {
    private String content;
    private FrameLayout fl_ad;

    public RankingCopyDialog() {
    }


    public RankingCopyDialog(String content) {
        this.content = content;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        View view = inflater.inflate(R.layout.ranking_copy_dialog, container, false);
        initView(view);
        return view;
    }


    private void initView(View v){
        TextView tv_content = v.findViewById(R.id.tv_ranking_copy_content);
        TextView tv_qq = v.findViewById(R.id.tv_ranking_copy_qq);
        TextView tv_wx = v.findViewById(R.id.tv_ranking_copy_wx);
        fl_ad = v.findViewById(R.id.fl_ad);
        if (TextUtils.isEmpty(content)) {
            tv_content.setVisibility(View.GONE);
        } else {
            tv_content.setText(content);
            tv_content.setVisibility(View.VISIBLE);
            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", content);
            cm.setPrimaryClip(mClipData);
        }

        tv_qq.setOnClickListener(view -> {
            try {
                Intent intent = getContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
                getContext().startActivity(intent);
            }catch (Exception e){
                ToastUtil.show("未安装QQ");
            }
        });

        tv_wx.setOnClickListener(view -> {
            try {
                Intent intent = getContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                getContext().startActivity(intent);
            }catch (Exception e){
                ToastUtil.show("未安装微信");
            }
        });
        InfoFlowAdHelper.initAd(getActivity(),fl_ad);

    }
    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams attr = dialogWindow.getAttributes();
        attr.gravity = Gravity.CENTER;
        float scale = 1f;
        attr.width = (int) (dm.widthPixels * scale);
        dialogWindow.setAttributes(attr);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        fl_ad.removeAllViews();
    }
}
