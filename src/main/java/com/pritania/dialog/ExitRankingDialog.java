/*
 * Shows a centered, full-width dialog with HTML-formatted content, a confirm area and an ad slot,
 * and its exit text counts down before it accepts taps. onCreateView builds the views, wires
 * confirm, starts the countdown on mHandler and loads the ad. When the count reaches zero, the
 * handler swaps in the exit label and calls initAction to enable cancelling. content survives
 * recreation through the saved state bundle, and the Listener passed to setListener receives the
 * confirm, cancel and destroy callbacks.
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
 * 排行榜返回提示弹窗
 */
public class ExitRankingDialog extends DialogFragment{
    /**
     * Callback target; the confirm handler calls it directly, so it must be set before the dialog
     * is shown.
     */
    private Listener listener;
    private String content;
    /**
     * Kept as a field because the countdown handler rewrites its text every second and initAction
     * later attaches its click handler.
     */
    private TextView tvCancel;
    private FrameLayout adView;

    /**
     * Counts down using the message code as the seconds left: starting from 3 it shows 3S, 2S and
     * 1S one second apart. The message with code 0 shows the exit label and enables the cancel
     * tap, about three seconds after the view is created.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what < 1){
                tvCancel.setText("残忍退出");
                initAction();
            }else {
                tvCancel.setText(msg.what + "S");
                // Decrements the code in place and reposts the message after 1000 ms, so each
                // message carries the next second to show.
                mHandler.sendEmptyMessageDelayed(--msg.what,1000);
            }
        }
    };

    public ExitRankingDialog() {
    }

    public ExitRankingDialog(String content) {
        this.content = content;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);
        // Restores only when no constructor argument set content, as happens after the system
        // recreates the fragment through the no-argument constructor.
        if (savedInstanceState != null && content == null) {
            content = savedInstanceState.getString("content");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreate reads back.
        outState.putString("content", content);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background lets the inflated layout's own background define the
        // visible shape.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_exit_ranking, container, false);
        RelativeLayout rlConfirm = view.findViewById(R.id.rl_confirm);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvCancel = view.findViewById(R.id.tv_exit);
        adView = view.findViewById(R.id.view_ad);
        // content is parsed as HTML markup, so tags in it style the text.
        tvContent.setText(Html.fromHtml(content));
        rlConfirm.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View view) {
                // Dismisses first, then reports the confirmation to the listener.
                dismissAllowingStateLoss();
                listener.onConfirm();
            }
        });
        // Starts the countdown at 3; the cancel text has no click handler until the count reaches
        // 0.
        mHandler.sendEmptyMessage(3);
        InfoFlowAdHelper.initAd(requireActivity(), adView);
        return view;
    }

    /**
     * Called by the handler when the countdown ends. Dismissal errors are caught and printed, so
     * onCancel is still delivered when a listener is set.
     */
    private void initAction() {
        tvCancel.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View view) {
                try {
                    dismissAllowingStateLoss();
                }catch (Exception e){
                    e.printStackTrace();
                }
                if (listener != null){
                    listener.onCancel();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams wl = window.getAttributes();
        // 屏幕居中
        wl.gravity = Gravity.CENTER;
        // 设置窗口透明度
        wl.dimAmount = 0.8f;
        // Full display width in pixels, taken from the activity's display metrics.
        wl.width = dm.widthPixels*1;
        window.setAttributes(wl);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener{
        void onConfirm();

        void onDestroy();

        void onCancel();
    }

    /**
     * Forwards destruction to the listener whichever button closed the dialog, so the caller
     * learns of every teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (listener != null) {
            listener.onDestroy();
        }
    }
}
