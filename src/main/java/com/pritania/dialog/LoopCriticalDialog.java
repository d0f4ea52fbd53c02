/*
 * Shows the reward dialog after a critical hit. onCreateView fills in the tip about how many more
 * views lead to a skin, sets up the shaking confirm button and an ad, and starts a Handler
 * countdown. onResume plays a coin sound once and counts the reward up, both in this dialog and in
 * the app's shared score TextViews. The countdown runs as messages 3, 2, 1, 0 one second apart,
 * shows the seconds on the cancel text, and wires the cancel click only when it reaches 0. Confirm
 * and cancel both dismiss and report to the Listener given to setListener, except that in skin
 * mode a pending card-compose guide replaces onConfirm.
 */
package com.pritania.dialog;

import android.animation.ValueAnimator;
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

import androidx.fragment.app.DialogFragment;

import com.pritania.MyApplication;
import com.pritania.R;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.common.ScoreManager;
import com.pritania.config.Constant;
import com.pritania.core.card_compose.cache.SpCardCompose;
import com.pritania.core.card_compose.event.GuideCardComposeEvent;
import com.pritania.entity.ScoreBean;
import com.pritania.event.EventBusHelper;
import com.pritania.listener.OnFastClickListener;

/**
 * 爆表等级弹窗
 */
public class LoopCriticalDialog extends DialogFragment {

    /**
     * Reward source; onCreateView dismisses the dialog when it is null, and onResume then skips
     * the sound and all count-up animation.
     */
    private ScoreBean scoreBean;
    private boolean isAnim;//隐藏导致执行多次
    /**
     * Optional confirm button label; null or empty keeps the text from the layout.
     */
    private String confirm;

    private TextView tvCancle;
    private RelativeLayout rlConfirm;
    private TextView tvConfirm;
    private TextView tvAccount;
    private TextView tvTip;
    private Listener listener;
    private FrameLayout adView;
    /**
     * Countdown where msg.what is the seconds left: for 3 it shows "3S" and reposts 2 after 1000
     * ms through the decremented msg.what, so the chain 3S, 2S, 1S ends at 0, where the cancel
     * text is replaced and only then made clickable.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what < 1) {
                tvCancle.setText("下次再说");
                initAction();
            } else {
                // At the 2-second tick in skin mode the dialog closes and the card-compose guide
                // is posted if the draw card has shown more than twice and the compose dialog has
                // not been opened; the branch does not return, so the text update and next message
                // below still run.
                if (Constant.IS_SKIN && msg.what == 2) {
                    if (SpCardCompose.getDrawCardShowTimes() > 2
                            && !SpCardCompose.getOpenCardComposeDialog()) {
                        // 计时到2秒时关闭弹窗并引导卡牌合成
                        dismissAllowingStateLoss();
                        EventBusHelper.post(new GuideCardComposeEvent());
                    }
                }
                tvCancle.setText(msg.what + "S");
                mHandler.sendEmptyMessageDelayed(--msg.what, 1000);
            }
        }
    };

    /**
     * Used by the framework to recreate the fragment; scoreBean is then null, so the dialog
     * dismisses itself in onCreateView.
     */
    public LoopCriticalDialog() {
    }

    public LoopCriticalDialog(ScoreBean scoreBean, String confirm) {
        this.scoreBean = scoreBean;
        this.confirm = confirm;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        View rootView = inflater.inflate(R.layout.dialog_loop_critical, container, false);

        tvCancle = rootView.findViewById(R.id.tv_cancle);
        rlConfirm = rootView.findViewById(R.id.rl_confirm);
        tvConfirm = rootView.findViewById(R.id.tv_confirm);
        tvAccount = rootView.findViewById(R.id.tv_account);
        tvTip = rootView.findViewById(R.id.tv_tip);
        adView = rootView.findViewById(R.id.view_ad);

        // Position within the current block of 10 critical hits, used only for the hot-skin count.
        long visit = ScoreManager.getInstance().getCriticalTimes(getActivity()) % 10;
        String tip = "";
        // Without a hit record, counts 0..9 of each 30 point to the hot skin: with 4 hits visit is
        // 4, so 6 more. Otherwise, and whenever a hit record exists, the remainder to the next
        // multiple of 30 is shown: with 13 hits, 30 - 13 = 17 more for the limited skin.
        if (ScoreManager.getInstance().getHitRecordBean(getActivity()) == null) {
            if (ScoreManager.getInstance().getCriticalTimes(getActivity()) % 30 < 10 && ScoreManager.getInstance().getCriticalTimes(getActivity()) % 30 >= 0) {
                tip = String.format("再观看%d次将直接获得<font color=\"#FF0000\">“热门皮肤”</font>", 10 - visit);
            } else {
                tip = String.format("再观看%d次将直接获得<font color=\"#FF0000\">“限量皮肤”</font>", 30 - ScoreManager.getInstance().getCriticalTimes(getActivity()) % 30);
            }
        } else {
            tip = String.format("再观看%d次将直接获得<font color=\"#FF0000\">“限量皮肤”</font>", 30 - ScoreManager.getInstance().getCriticalTimes(getActivity()) % 30);
        }

        if (!TextUtils.isEmpty(confirm)) {
            tvConfirm.setText(confirm);
        }

        // Dismissing does not end this method; the views are still set up and returned.
        if (scoreBean == null) {
            dismissAllowingStateLoss();
        }

        // fromHtml renders the red font tag around the skin name.
        tvTip.setText(Html.fromHtml(tip));
        initConfirmAction();
        // Starts the countdown at 3 seconds; the cancel text is not clickable until it reaches 0.
        mHandler.sendEmptyMessage(3);//倒计时

        InfoFlowAdHelper.initAd(requireActivity(), adView);
        return rootView;
    }

    /**
     * 引导封装动画
     */
    public static Animation shakeAnimation() {
        // Rotates the view between 0 and 4 degrees around its centre; CycleInterpolator(3) makes
        // three back-and-forth swings in each 1000 ms run, and a repeat count of -1 repeats it
        // without end.
        RotateAnimation translateAnimation = new RotateAnimation(0f, 4f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        translateAnimation.setInterpolator(new CycleInterpolator(3));
        translateAnimation.setRepeatCount(-1);
        translateAnimation.setDuration(1000);

        return translateAnimation;
    }

    private void initConfirmAction() {
        // setAnimation attaches the shake so it starts when the button is next drawn.
        rlConfirm.setAnimation(shakeAnimation());
        rlConfirm.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View v) {
                // The dialog is dismissed before the listener is told; with no listener the tap
                // only closes it. In skin mode a pending card-compose guide is posted instead of
                // onConfirm, using the same condition as the 2-second tick.
                dismissAllowingStateLoss();
                if (listener != null) {
                    if (Constant.IS_SKIN) {
                        //是否引导卡牌合成
                        if (SpCardCompose.getDrawCardShowTimes() > 2
                                && !SpCardCompose.getOpenCardComposeDialog()) {
                            EventBusHelper.post(new GuideCardComposeEvent());
                            return;
                        }
                    }
                    listener.onConfirm();
                }
            }
        });

    }

    private void initAction() {
        tvCancle.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onViewClick(View v) {
                // A failed dismissal is only logged, so onCancel below still reaches the listener.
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
        // isAnim makes the sound and count-up run once per dialog instance even when onResume is
        // called again.
        if (!isAnim && scoreBean != null) {
            try {
                if (getActivity() != null) {
                    MediaPlayer mediaPlayer = MediaPlayer.create(getActivity(), R.raw.base_coin_drop);
                    if (mediaPlayer != null) {
                        // The player releases itself when the sound finishes; create can return
                        // null, hence the check.
                        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                        mediaPlayer.start();
                    }
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            runFloat(0, scoreBean.getRewardScore(), 1000, tvAccount);
            isAnim = true;

            TextView mine_score = MyApplication.getMineScoreTv();
            if (mine_score != null && !getActivity().isDestroyed()) {
                // 获取彩金最新数据
                double score = ScoreManager.getInstance().getScore();
                // Counts from the current score minus the reward up to the current score, so only
                // the reward is animated: score 150 and reward 30 run from 120 to 150.
                runFloat((score - scoreBean.getRewardScore()), (double) score, 1000, mine_score);
            }
            TextView welfare_score = MyApplication.getWelfareScoreTv();
            if (welfare_score != null && !getActivity().isDestroyed()) {
                // 获取彩金最新数据
                double score = ScoreManager.getInstance().getScore();
                runFloat((score - scoreBean.getRewardScore()), (double) score, 1000, welfare_score);
            }
        }

    }


    /**
     * Both values are truncated to int, so 12.7 shows as 12, and the TextView receives each
     * integer step across duration milliseconds; either branch builds the same animator.
     */
    private void runFloat(double startNumber, double endNumber, long duration, TextView mTextView) {
        if (startNumber == 0) {
            // 创建动画
            ValueAnimator animator = ValueAnimator.ofInt((int) startNumber, (int) endNumber);
            animator.setDuration(duration);
            animator.addUpdateListener(animation -> mTextView.setText(animation.getAnimatedValue().toString()));
            animator.start();
        } else {
            ValueAnimator animator = ValueAnimator.ofInt((int) startNumber, (int) endNumber);
            animator.setDuration(duration);
            animator.addUpdateListener(animation -> mTextView.setText(animation.getAnimatedValue().toString()));
            animator.start();
        }
    }


    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface SimpleListener {
        void onConfirm();
    }

    public interface Listener {
        void onCancel();

        void onConfirm();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs once the dialog window exists: keeps its background transparent, centres it, dims
        // the screen behind by 0.8 and stretches it to the full screen width with content height.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.dimAmount = 0.8f;
        params.width = dm.widthPixels * 1;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the ad container filled in onCreateView, so it needs the view to have been
        // created.
        adView.removeAllViews();
    }
}
