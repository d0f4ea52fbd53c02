/*
 * Shows a ranking notice with HTML content, a tip line, an ad and an optional exit label that
 * becomes clickable only after a three-second countdown. onCreateView fills the views, wires the
 * confirm row and starts the countdown through mHandler. The handler posts itself once a second
 * until it reaches zero, then calls initAction to install the exit click. Confirm reports
 * onConfirm to the listener and dismisses; exit dismisses and reports onCancel.
 */
package com.pritania.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.listener.OnFastClickListener;

/**
 * 排行榜提示对话框。
 */
public class RankingUnder20Dialog extends DialogFragment {



    /**
     * Shared by onCreateView and mHandler, which rewrites its text on every tick, so it is
     * assigned before the countdown starts.
     */
    private TextView tvCancel;

    public RankingUnder20Dialog() {
    }

    public RankingUnder20Dialog(String content, String tip, boolean isExit) {

        this.content = content;
        this.tip = tip;
        this.isExit = isExit;
    }

    /**
     * Held only in fields. An instance the framework rebuilds through the no-argument constructor
     * has null content, and onCreateView treats that as a reason to dismiss.
     */
    private String content;
    private String tip;
    private boolean isExit;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (content == null) {
            dismissAllowingStateLoss();
            return null;
        }
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_ranking_under_20, container, false);
        RelativeLayout rlConfirm = view.findViewById(R.id.rl_confirm);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvTip = view.findViewById(R.id.tv_tip);
        tvCancel = view.findViewById(R.id.tv_exit);
        adView = view.findViewById(R.id.view_ad);
        // The content is parsed as HTML, so any markup in it is rendered rather than shown as
        // literal text.
        tvContent.setText(Html.fromHtml(content));
        tvTip.setText(tip);
        rlConfirm.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View v) {
                listener.onConfirm();
                dismissAllowingStateLoss();
            }

        });

        // When isExit is false the label is hidden, but the countdown below still runs and still
        // installs its click handler.
        if (isExit) {
            tvCancel.setVisibility(View.VISIBLE);
        } else {
            tvCancel.setVisibility(View.GONE);
        }
        // Starts the countdown at 3. The handler shows "3S", "2S" and "1S" one second apart, and
        // on the message with what 0 it shows the fixed final label and enables the exit click.
        mHandler.sendEmptyMessage(3);

        InfoFlowAdHelper.initAd(requireActivity(), adView);
        return view;
    }



    /**
     * Each tick reads msg.what as the seconds left and posts a new empty message with that value
     * minus one after 1000 ms. Decrementing the received message only affects the value passed on.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what < 1) {
                tvCancel.setText("残忍退出");
                initAction();
            } else {
                tvCancel.setText(msg.what + "S");
                msg.what--;
                mHandler.sendEmptyMessageDelayed(msg.what, 1000);
            }
        }
    };

    /**
     * Runs only once the countdown reaches zero, so tapping the exit label earlier does nothing.
     * Dismissal is wrapped so that a failure still lets onCancel run, and the listener is
     * null-checked here.
     */
    private void initAction() {
        tvCancel.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View v) {
                try {
                   dismissAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.8f;
        // The window spans the full screen width, is centred, and dims whatever is behind it to
        // 80%.
        lp.width = (int) (dm.widthPixels * 1);
        window.setAttributes(lp);
    }

    /**
     * 提醒对话框回调
     */

    public interface Listener {

        void onConfirm();
        void onCancel();


    }

    private Listener listener;
    private FrameLayout adView;

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
