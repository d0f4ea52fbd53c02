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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.entity.InvitedUserBean;
import com.pritania.listener.OnFastClickListener;
import com.pritania.model.InviteModel;
import com.pritania.plugs.CommonCallBackErrorMsg;

public class InviteDialog extends DialogFragment {

    private Listener listener;
    private TextView tvConfirm, tvTips, tvName;
    private ImageView ivClose;
    private EditText etInvite;
    private FrameLayout adView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_invite, container, false);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        ivClose = view.findViewById(R.id.iv_close);
        etInvite = view.findViewById(R.id.et_invite);
        tvTips = view.findViewById(R.id.tv_tips);
        tvName = view.findViewById(R.id.tv_name);
        adView = view.findViewById(R.id.view_ad);
        InfoFlowAdHelper.initAd(requireActivity(), adView);
        // 点击确认后按邀请码请求用户信息
        tvConfirm.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View v) {
                InviteModel.getInstance().getInvitedUser(etInvite.getText().toString().trim(), new CommonCallBackErrorMsg<InvitedUserBean>() {

                    @Override
                    public void onCallBack(InvitedUserBean data) {
                        if (data != null) {
                            listener.onConfirm(data, etInvite.getText().toString().trim());
                            dismissAllowingStateLoss();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        tvTips.setText("没有识别到邀请码，请仔细填写");
                    }
                });
            }
        });
        ivClose.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        return view;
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

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * 查找符号第N次出现的位置
     *
     * @param str      原字符串
     * @param position 第N次
     * @param value    符号
     * @return -1时为不存在或者不满足次数
     */
    private int getPosition(String str, int position, char value) {
        char[] cs = str.toCharArray();
        int time = 0;
        for (int i = 0; i < cs.length; i++) {
            if (cs[i] == value)
                time++;
            if (time == position)
                return ++i;
        }
        return -1;
    }

    public interface Listener {
        void onConfirm(InvitedUserBean data, String inviteCode);
    }
}
