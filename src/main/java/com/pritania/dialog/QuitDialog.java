/*
 * Shows an exit dialog that offers a reward before the app closes. Once the current score reaches
 * 8500, the reward label changes to 50 activity points. The quit button maps to Listener.onCancel
 * and the claim button to Listener.onConfirm; each dismisses the dialog before notifying the
 * optional listener. A coin sound plays on the first resume only, and onStart centres the window
 * at wrap-content size.
 */
package com.pritania.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pritania.R;
import com.pritania.common.ScoreManager;

/**
 * 退出提示框
 */

public class QuitDialog extends DialogFragment {


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_quit, container, false);
        //退出app
        TextView tvQuitOk = view.findViewById(R.id.tv_quit_ok);
        //领取按钮
        TextView tvQuitGetScore = view.findViewById(R.id.tv_quit_getScore);
        //奖励类型
        TextView tvQuitGetType = view.findViewById(R.id.tv_quit_get_type);
        //奖励数量
        TextView tvQuitGetNum = view.findViewById(R.id.tv_quit_get_num);

        //分数达到8500后奖励改为活跃度
        double currentScore = ScoreManager.getInstance().getScore();
        // Inclusive threshold: 8499.9 keeps the layout's default reward, while 8500.0 switches to
        // 50 activity points.
        if (currentScore >= 8500.0) {
            tvQuitGetType.setText("活跃度");
            tvQuitGetNum.setText("50");
        }

        //退出app按钮监听
        tvQuitOk.setOnClickListener(view1 -> {
            // Quitting is reported through onCancel, so the host handles the app exit there.
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        //领取按钮监听
        tvQuitGetScore.setOnClickListener(view1 -> {
            // Claiming the reward is reported through onConfirm.
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        return view;
    }

    /**
     * Optional; when it is null, both buttons only dismiss the dialog.
     */
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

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
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * Keeps the sound to the first resume, so returning to the dialog does not replay it.
     */
    private boolean isResume;

    @Override
    public void onResume() {
        super.onResume();
        if(!isResume){
            MediaPlayer mMediaPlayer=MediaPlayer.create(getActivity(), R.raw.base_coin_drop);
            if (mMediaPlayer!=null){
                // Frees the player after playback; a null result from create means the sound could
                // not be loaded and is skipped.
                mMediaPlayer.setOnCompletionListener(MediaPlayer::release);
                mMediaPlayer.start();
            }
            isResume = true;
        }
    }

    public interface Listener {
        //确定
        void onConfirm();

        //取消
        void onCancel();
    }
}
