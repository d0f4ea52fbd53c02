package com.pritania.core.login;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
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

import androidx.fragment.app.DialogFragment;

import com.pritania.R;
import com.pritania.activity.H5Activity;
import com.pritania.activity.NoX5H5Activity;
import com.pritania.cache.first.SpFirst;
import com.pritania.config.ConfigManager;

public class LoginDisclaimerDialog extends DialogFragment {

    private LoginOnAgreeListener mOnAgreeListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View root = inflater.inflate(R.layout.dialog_logion_disclaimer, container, false);
        TextView tvAgree = root.findViewById(R.id.tv_agree);
        TextView tvDisAgree = root.findViewById(R.id.tv_disagree);
        TextView tvContent = root.findViewById(R.id.tv_content);

        String userAgreement = "登录前请您先认真阅读并同意《用户协议》、《隐私政策》";
        SpannableString spannableString = new SpannableString(userAgreement);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(getContext(), NoX5H5Activity.class)
                        .putExtra(H5Activity.KEY_URL, "http://app.example/static/html/mzsm.html"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false); //去掉下划线

            }
        }, 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(getContext(), NoX5H5Activity.class)
                        .putExtra(H5Activity.KEY_URL, ConfigManager.getInstance().getPRIVACY_POLICY_URL()));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false); //去掉下划线
            }
        }, 20, 26, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#b1b1b1")), 0, userAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0074D9")), 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0074D9")), 20, 26, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(spannableString);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvDisAgree.setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });

        tvAgree.setOnClickListener(v -> {
            SpFirst.saveIKnow(true);
            if (null != mOnAgreeListener) {
                mOnAgreeListener.agree();
            }
            try {
                dismissAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        return root;
    }


    public void setLoginOnAgreeListener(LoginOnAgreeListener listener) {
        this.mOnAgreeListener = listener;
    }


    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = (int) (dm.widthPixels * 0.8); // 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
        window.setAttributes(lp);
    }

    public interface LoginOnAgreeListener{
        void agree();
    }
}
