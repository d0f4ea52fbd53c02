/*
 * Shows the remaining time as HH:MM:SS and updates it once a second through a CountDownTimer.
 * start replaces any running timer, and stop or leaving the window cancels it. When the timer
 * finishes, the text reads 00:00:00 and the end listener fires.
 */
package com.pritania.widget.countdown;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * 倒计时显示 时:分:秒，结束时回调 OnCountdownEndListener
 */
public class CountdownView extends AppCompatTextView {
    private CountDownTimer timer;
    private OnCountdownEndListener onCountdownEndListener;

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 开始倒计时，millisecond 为剩余毫秒数
     */
    public void start(long millisecond) {
        stop();
        // Zero or negative time shows zeros at once and fires no end callback.
        if (millisecond <= 0) {
            allShowZero();
            return;
        }
        show(millisecond);
        timer = new CountDownTimer(millisecond, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                show(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Cleared before the callback, so a listener that calls stop or start sees no old
                // timer.
                timer = null;
                allShowZero();
                if (onCountdownEndListener != null) {
                    onCountdownEndListener.onEnd(CountdownView.this);
                }
            }
        };
        timer.start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void allShowZero() {
        show(0);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener onCountdownEndListener) {
        this.onCountdownEndListener = onCountdownEndListener;
    }

    private void show(long millisecond) {
        // Rounds up, so 1500ms shows 00:00:02 and 1ms still shows 00:00:01; hours are not capped
        // at 24.
        long seconds = (millisecond + 999) / 1000;
        setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }
}
