package com.pritania.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.pritania.R;
import com.pritania.activity.H5Activity;
import com.pritania.activity.NoX5H5Activity;
import com.pritania.cache.first.SpFirst;
import com.pritania.config.ConfigManager;
import com.pritania.plugs.meta.MetaDataPlug;
import com.pritania.util.DialogUtil;

public class DisclaimerDialog extends DialogFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    private OnAgreeListener mOnAgreeListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View v = inflater.inflate(R.layout.dialog_disclaimer, container, false);
        TextView mTvAgree = v.findViewById(R.id.tv_agree);
        TextView mTvDisagree = v.findViewById(R.id.tv_disagree);
        TextView mTvContent = v.findViewById(R.id.tv_content);
        String content = "尊敬的" + MetaDataPlug.getAppName(getContext()) + "用户:我们尊重并保护您的个人隐私，为保障您的权益，请充分阅读并理解《用户协议》和《隐私政策》以帮助您了解维护自己隐私权的方式，一旦您开始使用本软件服务，我们将按照上述内容中约定的权利和义务来处理您的个人信息。点击\"同意\"即表示您已阅读并接受上述内容之约定条款，然后我们将继续为您提供服务。\n" +
                "1.我们可能会申请系统设备权限收集国际移动设备识别码，以及收集其他设备信息如果网络设备硬件地址，日志信息，用于识别设备，账号安全风控，并申请存储权限，用于下载及缓存相关文件。\n" +
                "2.我们可能会申请位置权限，用于友盟SDK (com.umeng.*),以提供统计分析服务，并通过地理位置校准报表数据准确性，提供基础反作弊能力。\n" +
                "3.上诉权限均不会默认或者强制开启收集信息。您有权拒绝开启，拒绝授权不会影响app提供基本功能服务。\n" +
                "4.为了实现信息分享，综合统计分析等目的，我们可能会调用剪贴板并使用与功能相关的最小必要信息。";
        SpannableString spannableString = new SpannableString(content);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(getContext(), NoX5H5Activity.class)
                        .putExtra(H5Activity.KEY_URL, "http://www.prize-app.example/static/html/mzsm.html"));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan, content.indexOf("《用户协议》"), content.indexOf("和《隐私政策》"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(getContext(), NoX5H5Activity.class)
                        .putExtra(H5Activity.KEY_URL, ConfigManager.getInstance().getPRIVACY_POLICY_URL()));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan, content.indexOf("《隐私政策》"), content.indexOf("以帮助您了解维护自"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#636163"));
        spannableString.setSpan(foregroundColorSpan, 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#544AF1"));
        spannableString.setSpan(foregroundColorSpan, content.indexOf("《用户协议》"), content.indexOf("和《隐私政策》"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#544AF1"));
        spannableString.setSpan(foregroundColorSpan, content.indexOf("《隐私政策》"), content.indexOf("以帮助您了解维护自"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvContent.setText(spannableString);
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
        mTvDisagree.setOnClickListener(v1 -> {
            dismissAllowingStateLoss();
            DialogUtil.showExitAppTipDialog(getFragmentManager(), mOnAgreeListener);
        });
        mTvAgree.setOnClickListener(v12 -> {
            SpFirst.saveIKnow(true);
            if (mOnAgreeListener != null) {
                mOnAgreeListener.agree();
            }
            try {
                dismissAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        return v;
    }

    public interface OnAgreeListener {
        void agree();
    }

    public void setOnAgreeListener(OnAgreeListener onAgreeListener) {
        this.mOnAgreeListener = onAgreeListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics d = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕尺寸
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.gravity = Gravity.CENTER;
        p.width = (int) (d.widthPixels * 0.8); // 宽度设置为屏幕的0.8
        p.height = (int) (d.heightPixels * 0.6); // 高度设置为屏幕的0.6
        dialogWindow.setAttributes(p);     //设置生效
    }

}
