/*
 * Shows a score-change tip dialog with a count-up of the score, an optional icon, an ad slot, a
 * shaking confirm button and a cancel button that stays locked behind a countdown. The constructor
 * stores the display data. onCreateView wires the views, starts the shake and sends the first
 * countdown message to mHandler. onResume plays a coin sound once and animates this dialog's score
 * and, unless isActive, the score views registered on MyApplication. Button taps dismiss the
 * dialog and then notify the optional Listener.
 */
package com.pritania.dialog;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pritania.MyApplication;
import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.common.ScoreManager;
import com.pritania.listener.OnFastClickListener;

/**
 * 加减分数的提示框
 */
public class NewScoreChangeTipDialog extends DialogFragment {

    private RelativeLayout rlConfirm;
    private TextView tvCancle;
    private TextView tvConfirm;
    private ImageView ivSymbol;
    private TextView tvAccount;
    /**
     * Drawable resource id for the icon; zero or negative hides the icon.
     */
    private int symbol;
    private double score;
    /**
     * Custom confirm label; null or empty keeps the label from the layout.
     */
    private String confirm;
    private FrameLayout adView;
    private Listener listener;
    /**
     * When true, onResume leaves the score views on other pages untouched.
     */
    private boolean isActive;

    /**
     * Used when the framework recreates the fragment; fields keep their defaults, so the icon is
     * hidden and the score shows 0.
     */
    public NewScoreChangeTipDialog() {

    }

    public NewScoreChangeTipDialog(int symbol, double score, String confirm, boolean isActive) {
        this.symbol = symbol;
        this.score = score;
        this.confirm = confirm;
        this.isActive = isActive;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_score_tip_new, container, false);
        tvCancle = view.findViewById(R.id.tv_cancle);
        rlConfirm = view.findViewById(R.id.rl_confirm);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        ivSymbol = view.findViewById(R.id.iv_symbol);
        tvAccount = view.findViewById(R.id.tv_account);
        adView = view.findViewById(R.id.view_ad);
        if (!TextUtils.isEmpty(confirm)) {
            tvConfirm.setText(confirm);
        }

        // Resource ids are positive, so any value of 0 or below is treated as "no icon".
        if (symbol > 0) {
            ivSymbol.setImageResource(symbol);
        } else {
            ivSymbol.setVisibility(View.GONE);
        }
        initConfirmAction();
        // Starts the countdown at 3: the cancel label shows 3S, 2S, 1S one second apart, then
        // becomes clickable.
        mHandler.sendEmptyMessage(3);
        InfoFlowAdHelper.initAd(getActivity(), adView);
        return view;
    }

    /**
     * Rotates 0 to 4 degrees about the view's centre; CycleInterpolator(3) swings it back and
     * forth three times per 1000 ms, and a repeat count of -1 (Animation.INFINITE) loops it
     * forever.
     */
    public static Animation shakeAnimation() {

        RotateAnimation ranim = new RotateAnimation(
                0, 4, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        ranim.setInterpolator(new CycleInterpolator(3));
        ranim.setRepeatCount(-1);
        ranim.setDuration(1000);

        return ranim;//旋转
    }


    /**
     * Confirm is clickable at once, unlike cancel; it dismisses first and then calls onConfirm.
     */
    private void initConfirmAction() {
        rlConfirm.setAnimation(shakeAnimation());
        rlConfirm.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View view) {
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }

    /**
     * 取消按钮的倒计时
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Trace from 3: what=3 shows "3S" and sends 2 after 1 s, then 2 and 1 do the same, and
            // 0 sets the final label and attaches the cancel listener, about 3 s after the start.
            if (msg.what < 1) {
                tvCancle.setText("下次再说");
                // 倒计时结束后才允许取消
                initAction();
            } else {
                tvCancle.setText(msg.what + "S");
                // The decremented value is used only as the what of the next delayed message; the
                // handled message itself is not sent again.
                msg.what--;
                mHandler.sendEmptyMessageDelayed(msg.what, 1000);
            }
        }
    };

    /**
     * Guards onResume so the sound and count-up run only on the first resume of this instance.
     */
    private boolean isAnim;

    /**
     * Called only when the countdown reaches zero, so earlier taps on the cancel label do nothing.
     */
    private void initAction() {
        tvCancle.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View view) {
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
    public void onResume() {
        super.onResume();
        if(!isAnim){
            try {
                if (getActivity()!=null){
                    MediaPlayer mMediaPlayer=MediaPlayer.create(getActivity(), R.raw.base_coin_drop);
                    if (mMediaPlayer!=null){
                        // Releases the player once the sound finishes; create returns null if the
                        // sound cannot be loaded, which the check above skips.
                        mMediaPlayer.setOnCompletionListener(MediaPlayer::release);
                        mMediaPlayer.start();
                    }
                }
            }catch (IllegalStateException e){
                e.printStackTrace();
            }

            // Counts this dialog's amount up from 0 over one second.
            runFloat(0, score, 1000, tvAccount);

            isAnim = true;

            if (!isActive) {
                // 同步刷新其他页面上显示的分数
                TextView mineScoreTv = MyApplication.getMineScoreTv();
                if (mineScoreTv != null) {
                    if (!getActivity().isDestroyed()) {
                        double currentScore = ScoreManager.getInstance().getScore();
                        // Counts from currentScore minus score up to currentScore, e.g. 480 to 500
                        // for a current score of 500 and a change of 20.
                        runFloat(currentScore - score, currentScore, 1000, mineScoreTv);
                    }
                }

                TextView welfareScoreTv = MyApplication.getWelfareScoreTv();
                if (welfareScoreTv != null) {
                    if (!getActivity().isDestroyed()) {
                        double currentScore = ScoreManager.getInstance().getScore();
                        runFloat(currentScore - score, currentScore, 1000, welfareScoreTv);
                    }
                }
            }
        }
    }


    /**
     * Animates content from min to max as whole numbers; both ends are truncated to int, so 12.7
     * ends at 12.
     */
    private void runFloat(double min, double max, long duration, TextView content) {
        if (min == 0) {
            ValueAnimator xAnimator = ValueAnimator.ofInt((int) min, (int) max);
            xAnimator.setDuration(duration);
            xAnimator.addUpdateListener(animation -> content.setText(animation.getAnimatedValue().toString()));
            xAnimator.start();
        } else {
            ValueAnimator xAnimator = ValueAnimator.ofInt((int) min, (int) max);
            xAnimator.setDuration(duration);
            xAnimator.addUpdateListener(animation -> content.setText(animation.getAnimatedValue().toString()));
            xAnimator.start();
        }

    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Runs when the dialog starts, where the window is centred, the background is dimmed to 0.8
     * and the dialog is stretched to the full screen width with wrap-content height.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics metric = new DisplayMetrics();
        Activity activity = getActivity();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.dimAmount = 0.8f;// 背景变暗
        params.width = metric.widthPixels * 1;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the views that InfoFlowAdHelper.initAd placed in the ad container.
        adView.removeAllViews();
    }

    /**
     * Confirm is the shaking button; cancel fires only after the countdown.
     */
    public interface Listener {
        //确定
        void onConfirm();

        //取消
        void onCancel();
    }

    public interface SimpleListener {
        void onConfirm();
    }
}
