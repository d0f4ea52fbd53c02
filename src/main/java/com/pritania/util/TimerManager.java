/*
 * One shared instance runs a single repeating task on the main looper. startRecycle cancels any
 * earlier task, runs the new one at once, then reposts it every delayTime ms until the activity is
 * finishing or cancel is called.
 */
package com.pritania.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 主线程循环定时：立即执行一次，之后每隔 delayTime 毫秒执行，页面结束或 cancel 后停止
 */
public class TimerManager {
    private static final TimerManager INSTANCE = new TimerManager();

    private Handler handler;
    private long delayTime;
    private Runnable task;

    public static TimerManager getInstance() {
        return INSTANCE;
    }

    public TimerManager setDelayTime(long delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public void startRecycle(Activity activity, Runnable runnable) {
        cancel();
        handler = new Handler(Looper.getMainLooper());
        task = new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    cancel();
                    return;
                }
                runnable.run();
                // delayTime is read on each repost, so setDelayTime changes a running loop; left
                // at 0, the task reposts with no delay.
                handler.postDelayed(this, delayTime);
            }
        };
        handler.post(task);
    }

    public void cancel() {
        if (task != null) {
            handler.removeCallbacks(task);
            task = null;
        }
    }
}
