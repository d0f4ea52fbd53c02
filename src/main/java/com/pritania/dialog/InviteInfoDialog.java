/*
 * Shows an invitation dialog with the inviter's picture and name. It either acknowledges and
 * closes, or submits a binding request for the invite id. The constructor supplies all the state.
 * onCreateView inflates the layout, starts an info-flow ad in the ad container, and calls
 * checkStatus to wire the buttons according to the status and showBack flags. A binding result of
 * true shows a toast and dismisses the dialog, while an error message goes into the tips text and
 * leaves the dialog open. onStart then sizes the window to the full display width, centered over a
 * dimmed backdrop.
 */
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.imageview.ShapeableImageView;
import com.lanrotro.toast.ToastUtil;
import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.listener.OnFastClickListener;
import com.pritania.model.InviteModel;
import com.pritania.plugs.CommonCallBackErrorMsg;
import com.pritania.util.ImageUtils;

public class InviteInfoDialog extends DialogFragment {

    private Listener listener;
    private TextView tvConfirm, tvTips, tvName, tvBack;

    private ShapeableImageView cirPicture;

    private ImageView ivClose;
    private FrameLayout adView;
    // true 不显示确认绑定显示的我知道了
    private boolean status, showBack;
    /**
     * Only the five-argument constructor sets these; a null inviteId makes onCreateView close the
     * dialog instead of showing it.
     */
    private String inviteId, img, name;

    /**
     * Leaves every field at its default, so a dialog built this way, including one the framework
     * recreates, dismisses itself in onCreateView.
     */
    public InviteInfoDialog() {
    }

    public InviteInfoDialog(boolean status, boolean showBack, String inviteId, String name, String img) {
        this.status = status;
        this.showBack = showBack;
        this.name = name;
        this.img = img;
        this.inviteId = inviteId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate and
        // not in onCreateView.
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no invite id there is nothing to bind, so the dialog closes and no view is
        // returned.
        if (inviteId == null) {
            dismissAllowingStateLoss();
            return null;
        }
        getDialog().getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_invite_info, container, false);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        ivClose = view.findViewById(R.id.iv_close);
        tvTips = view.findViewById(R.id.tv_tips);
        cirPicture = view.findViewById(R.id.civ_picture);
        tvName = view.findViewById(R.id.tv_name);
        tvBack = view.findViewById(R.id.tv_back);
        adView = view.findViewById(R.id.view_ad);
        InfoFlowAdHelper.initAd(requireActivity(), adView);
        // Must come after every findViewById call above, because it writes to the picture, name,
        // back and confirm views.
        checkStatus();
        ivClose.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        return view;
    }

    private void checkStatus() {
        ImageUtils.loadImg(cirPicture, img);
        tvName.setText(name + "邀请您进入了APP");
        if (showBack) {
            tvBack.setVisibility(View.VISIBLE);
            tvBack.setOnClickListener(new OnFastClickListener() {
                @Override
                public void onViewClick(View v) {
                    // Forwards to the listener given through setListener; the dialog does not
                    // dismiss itself on this path.
                    listener.onBack();
                }
            });
        } else {
            tvBack.setVisibility(View.GONE);
        }
        if (status) {
            tvConfirm.setText("我知道了");
            tvConfirm.setOnClickListener(new OnFastClickListener() {
                @Override
                public void onViewClick(View v) {
                    dismissAllowingStateLoss();
                }
            });
        } else {
            tvConfirm.setText("确认绑定");
            tvConfirm.setOnClickListener(new OnFastClickListener() {
                @Override
                public void onViewClick(View v) {
                    binding();
                }
            });
        }
    }

    /**
     * On a true result the dialog shows a toast and closes; on a false result it stays open with
     * no message.
     */
    private void binding() {
        InviteModel.getInstance().invitedUser(inviteId, new CommonCallBackErrorMsg<Boolean>() {
            @Override
            public void onCallBack(Boolean data) {
                if (!data) return;
                ToastUtil.show("绑定成功");
                dismissAllowingStateLoss();
            }

            @Override
            public void onError(String msg) {
                // The error text replaces the tips line while the confirm button keeps its binding
                // click, so the user can try again.
                tvTips.setText(msg);
            }
        });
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

        // The 1.0f factor keeps the full display width, so a 1080-pixel-wide display gives a
        // 1080-pixel window.
        int width = (int) (dm.widthPixels * 1.0f);
        wlp.width = width;
        window.setAttributes(wlp);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onConfirm();

        void onBack();
    }
}
