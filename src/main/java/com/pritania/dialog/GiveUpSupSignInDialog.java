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

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.model.SignInModel;
import com.pritania.plugs.NormalCallBack;

public class GiveUpSupSignInDialog extends DialogFragment {

    GiveUpSupSignInDialog.OnGiveUpListener listener;
    private FrameLayout fl_ad;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_sup_sign_in, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        TextView tvConfirm = view.findViewById(R.id.tv_sup_sign_in_confirm);
        TextView tvClose = view.findViewById(R.id.tv_sup_sign_in_close);
        fl_ad = view.findViewById(R.id.fl_ad);
        tvConfirm.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            listener.onSupSign();
        });
        tvClose.setOnClickListener(v -> {
                    dismissAllowingStateLoss();
                    SignInModel.getInstance().giveUpSupSign(getContext(), new NormalCallBack() {
                        @Override
                        public void onCall() {
                            listener.onGiveUp();
                        }

                        @Override
                        public void onError(String msg) {
                            listener.onSupSign();
                        }
                    });
                }
        );
        InfoFlowAdHelper.initAd(requireActivity(),fl_ad);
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
        int width = (int) (dm.widthPixels * 1.0f);
        wlp.width = width;

        window.setAttributes(wlp);
    }


    public void setListener(OnGiveUpListener listener) {
        this.listener = listener;
    }

    public interface OnGiveUpListener {
        void onGiveUp();

        void onSupSign();// 补签
    }
}
