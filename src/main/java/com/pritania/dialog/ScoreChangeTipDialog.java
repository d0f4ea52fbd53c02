/*
 * Shows a reward dialog for a score change in one of two layouts, chosen at construction. The
 * normal layout has a confirm button, a tip or reward line and an ad container; the other is the
 * ten-hits layout. A three-step countdown driven by mHandler relabels the cancel button each
 * second before its final text appears. On the first resume of a reward dialog it plays a coin
 * sound and counts the reward, and any registered score labels, upward with ValueAnimator. Confirm
 * and cancel clicks dismiss the dialog and then call whichever of Listener and SimpleListener has
 * been set.
 */
package com.pritania.dialog;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.pritania.MyApplication;
import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.common.ScoreManager;
import com.pritania.config.Constant;

public class ScoreChangeTipDialog extends DialogFragment {

    private TextView tvConfirm;
    private RelativeLayout llConfirm;
    private TextView tvCancle;
    private TextView tv_tip;
    private TextView tv_simple_tip;
    private String confirm;
    private String content;
    private boolean isTip;
    private RelativeLayout layoutScore;
    private TextView tv_account;
    private Listener listener;
    private SimpleListener simpleListener;
    private double score;
    private FrameLayout adView;
    private RelativeLayout rl_cancel;
    private TextView tv_coin_type;
    private ConstraintLayout clDialogNormal;
    private ConstraintLayout clDialogTenHits;
    private TextView tvAccountTenHits;
    private TextView tvConfirmTenHits;
    private TextView tvCancelTenHits;
    private TextView tvTipTenHits;
    private RelativeLayout rlConfirmTenHits;
    /**
     * 判断十连暴击节目
     */
    private boolean isTenHits = false;

    /**
     * Set once the sound and the count-up have run, so later resumes, such as returning from
     * another screen, do not replay them.
     */
    private boolean isAnim;
    private String tips = "";

    public ScoreChangeTipDialog() {
    }

    /**
     * The four-argument form leaves isTenHits false, so the normal layout is filled in.
     */
    public ScoreChangeTipDialog(String confirm, String content, boolean isTip, double rewardScore) {
        this.confirm = confirm;
        this.content = content;
        this.isTip = isTip;
        this.score = rewardScore;
    }

    public ScoreChangeTipDialog(String confirm, String content, boolean isTip, double rewardScore, boolean isTenHits) {
        this.confirm = confirm;
        this.content = content;
        this.isTip = isTip;
        this.score = rewardScore;
        this.isTenHits = isTenHits;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A transparent window background lets only the layout's own shapes show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_score_tip, container, false);
        tvCancle = view.findViewById(R.id.tv_cancle);
        llConfirm = view.findViewById(R.id.ll_confirm);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tv_tip = view.findViewById(R.id.tv_tip);
        tv_simple_tip = view.findViewById(R.id.tv_simple_tip);
        layoutScore = view.findViewById(R.id.rl_score);
        tv_account = view.findViewById(R.id.tv_account);
        adView = view.findViewById(R.id.view_ad);
        rl_cancel = view.findViewById(R.id.rl_cancel);
        tv_coin_type = view.findViewById(R.id.tv_coin_type);

        clDialogNormal = view.findViewById(R.id.cl_dialog_normal);
        clDialogTenHits = view.findViewById(R.id.cl_dialog_ten_hits);
        tvAccountTenHits = view.findViewById(R.id.tv_account_ten_hits);
        tvConfirmTenHits = view.findViewById(R.id.tv_confirm_ten_hits);
        tvCancelTenHits = view.findViewById(R.id.tv_cancel_ten_hits);
        tvTipTenHits = view.findViewById(R.id.tv_tip_ten_hits);
        rlConfirmTenHits = view.findViewById(R.id.rl_confirm_ten_hits);

        // Both layouts live in the same inflated view; this branch decides which group gets its
        // data and click handlers.
        if (isTenHits) {
            initTenHitsData();
        } else {
            initNormalData();
        }

        return view;
    }

    private void initTenHitsData() {
        clDialogNormal.setVisibility(View.GONE);
        clDialogTenHits.setVisibility(View.VISIBLE);
        // Confirm dismisses first and then notifies each listener that is set, both through
        // onConfirm.
        rlConfirmTenHits.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onConfirm();
            }
            if (simpleListener != null) {
                simpleListener.onConfirm();
            }
        });
        // In this layout cancel works right away; when the countdown reaches zero, initAction
        // installs an equivalent listener again.
        tvCancelTenHits.setOnClickListener(v -> {
            try {
                dismissAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (listener != null) {
                listener.onCancel();
            }
        });
        // Starts the countdown at 3 seconds on the shared handler.
        mHandler.sendEmptyMessage(3);

        tvConfirmTenHits.setText(confirm);
        // The tip is built as HTML so Html.fromHtml can colour the count and the highlighted
        // words. String.format gets no arguments here and contains no format specifiers, so the
        // text passes through unchanged.
        tips = String.format("再观看<font color=\"#FFF700\">10</font>次将获得<font color=\"#FFF700\">“超暴击”</font>金币");
        tvTipTenHits.setText(Html.fromHtml(tips));
    }

    private void initNormalData() {
        // Empty or null confirm and content keep whatever text the layout provides.
        if (!TextUtils.isEmpty(confirm)) {
            tvConfirm.setText(confirm);
        }
        if (!TextUtils.isEmpty(content)) {
            tv_simple_tip.setText(content);
        }
        initConfirmAction();
        // Unlike the ten-hits layout, the normal cancel button has no click listener until the
        // countdown ends.
        llConfirm.setAnimation(shakeAnimation());
        mHandler.sendEmptyMessage(3);
        // The button text picks the unit label: if it mentions activity points, the unit switches
        // away from the layout default.
        if (tvConfirm.getText().toString().contains("活跃度")) {
            tv_coin_type.setText("活跃度");
        }

        // isTip shows only the plain content line. Otherwise the reward amount and a tip line are
        // shown, and the tip text is chosen from the button text and the content.
        if (isTip) {
            layoutScore.setVisibility(View.GONE);
            tv_tip.setVisibility(View.GONE);
            tv_simple_tip.setVisibility(View.VISIBLE);
        } else {
            layoutScore.setVisibility(View.VISIBLE);
            tv_tip.setVisibility(View.VISIBLE);
            tv_simple_tip.setVisibility(View.GONE);
            // Example: a button reading 继续获得金币 takes the coin branch. Content that contains 再观看
            // then replaces the default tip with the HTML content, unless Constant.IS_SKIN is set.
            if (tvConfirm.getText().toString().contains("继续获得")) {
                if (tvConfirm.getText().toString().contains("活跃度")) {
                    tv_tip.setText("继续获得活跃度（点击后继续观看广告）");
                } else {
                    tv_tip.setText("继续获得金币（点击后继续观看广告）");
                    if (content.contains("再观看") && !Constant.IS_SKIN) {
                        tv_tip.setText(Html.fromHtml(content));
                    }
                }
            } else {
                // Without the "continue" wording, empty content falls back to the fixed
                // double-reward tip; otherwise the content is rendered as HTML.
                if (TextUtils.isEmpty(content)) {
                    tv_tip.setText("立即翻倍（点击后继续观看广告）");
                } else {
                    tv_tip.setText(Html.fromHtml(content));
                }
            }
        }
        // The info-flow ad is loaded into adView only for the normal layout; onDestroy empties the
        // container.
        InfoFlowAdHelper.initAd(requireActivity(), adView);
    }

    /**
     * CycleInterpolator(3) maps each 1000 ms run onto three sine cycles, so the view swings
     * between -4 and 4 degrees around its centre. A repeat count of -1 (Animation.INFINITE) keeps
     * it going.
     */
    public static Animation shakeAnimation() {
        Animation rotate = new RotateAnimation(0, 04f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setInterpolator(new CycleInterpolator(3.0f));
        rotate.setRepeatCount(-1);
        rotate.setDuration(1000);
        return rotate;
    }

    private void initConfirmAction() {
        llConfirm.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onConfirm();
            }
            if (simpleListener != null) {
                simpleListener.onConfirm();
            }
        });
    }

    /**
     * Each message's what field carries the seconds left. The same handler serves both layouts;
     * only the cancel view it updates differs.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (isTenHits) {
                // At zero the final label is shown and the cancel click is enabled. No further
                // message is sent, which ends the loop.
                if (msg.what < 1) {
                    tvCancelTenHits.setText("下次再说");
                    initAction();
                } else {
                    tvCancelTenHits.setText(msg.what + "S");
                    // --msg.what decrements before sending. So 3 shows "3S" and schedules 2, then
                    // 2 and 1 follow a second apart, and 0 arrives about three seconds after the
                    // start.
                    mHandler.sendEmptyMessageDelayed(--msg.what, 1000);
                }
            } else {
                if (msg.what < 1) {
                    tvCancle.setText("下次再说");
                    initAction();
                } else {
                    tvCancle.setText(msg.what + "S");
                    mHandler.sendEmptyMessageDelayed(--msg.what, 1000);
                }
            }
        }
    };

    /**
     * Called when the countdown ends. Cancel dismisses, printing and ignoring any exception from
     * dismissal, and then calls listener.onCancel; SimpleListener has no cancel callback.
     */
    private void initAction() {
        if (isTenHits) {
            tvCancelTenHits.setOnClickListener(v -> {
                try {
                    dismissAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (listener != null) {
                    listener.onCancel();
                }
            });
        } else {
            tvCancle.setOnClickListener(v -> {
                try {
                    dismissAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (listener != null) {
                    listener.onCancel();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs only for reward dialogs (isTip false) and only on the first resume, guarded by
        // isAnim.
        if (!isTip && !isAnim) {
            try {
                if (getActivity() != null) {
                    // A fresh MediaPlayer plays the coin sound and releases itself on completion.
                    // An IllegalStateException from creating or starting it is printed and
                    // ignored.
                    MediaPlayer mediaPlayer = MediaPlayer.create(getActivity(), R.raw.base_coin_drop);
                    mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                    mediaPlayer.start();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            if (isTenHits) {
                // The reward counts up from 0 over 800 ms in whichever layout is active.
                runFloat(0, score, 800, tvAccountTenHits);
            } else {
                runFloat(0, score, 800, tv_account);
            }
            isAnim = true;

            // Score labels registered with MyApplication animate from the pre-reward value: with a
            // current score of 520 and a reward of 20, they count from 500 to 520 over 500 ms.
            TextView mineScoreTv = MyApplication.getMineScoreTv();
            if (mineScoreTv != null && !getActivity().isDestroyed()) {
                double scoreNow = ScoreManager.getInstance().getScore();
                double scoreBefore = scoreNow - score;
                runFloat(scoreBefore, scoreNow, 500, mineScoreTv);
            }

            TextView welfareScoreTv = MyApplication.getWelfareScoreTv();
            if (welfareScoreTv != null && !getActivity().isDestroyed()) {
                double scoreNow = ScoreManager.getInstance().getScore();
                double scoreBefore = scoreNow - score;
                runFloat(scoreBefore, scoreNow, 500, welfareScoreTv);
            }
        }
    }

    /**
     * Both values are cast to int, so fractions are dropped: an end of 12.7 animates from 0 to 12.
     * A start of exactly 0 always animates. Any other start animates only while the current total
     * is below 8000; at 8000 or more the label is set straight to ScoreManager's score string.
     */
    private void runFloat(double start, double end, long time, TextView toTextView) {
        if (start == 0) {
            ValueAnimator valueAnimator = ValueAnimator.ofInt((int) start, (int) end);
            valueAnimator.setDuration(time);
            valueAnimator.addUpdateListener(animation -> toTextView.setText((animation.getAnimatedValue().toString())));
            valueAnimator.start();
        } else {
            if (ScoreManager.getInstance().getScore() < 8000) {
                ValueAnimator valueAnimator = ValueAnimator.ofInt((int) start, (int) end);
                valueAnimator.setDuration(time);
                valueAnimator.addUpdateListener(animation -> toTextView.setText((animation.getAnimatedValue().toString())));
                valueAnimator.start();
            } else {
                toTextView.setText(ScoreManager.getInstance().getScoreStr());
            }
        }
    }

    /**
     * The listeners are read when a click happens, so setting them after the dialog is shown still
     * takes effect.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setSimpleListener(SimpleListener simpleListener) {
        this.simpleListener = simpleListener;
    }

    /**
     * 设置弹窗宽度占屏幕的百分比占比
     */
    @Override
    public void onStart() {
        // Sizes the window after it exists: centred and as wide as the screen in pixels, with a
        // multiplier of 1.
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 获取屏幕宽、高用
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = dm.widthPixels * 1; // 设置宽度
        dialogWindow.setAttributes(lp);
    }

    /**
     * Confirm-only callback; it receives no cancel notification.
     */
    public interface SimpleListener {
        void onConfirm();
    }

    public interface Listener {
        void onConfirm();

        void onCancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every view the ad container holds when the fragment is destroyed.
        adView.removeAllViews();
    }
}
