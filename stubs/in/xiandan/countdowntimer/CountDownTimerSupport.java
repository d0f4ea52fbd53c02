// Stand-in for CountDownTimerSupport (in.xiandan.countdowntimer), not served: a small working replacement ticking on the main looper.
package in.xiandan.countdowntimer;

import android.os.Handler;
import android.os.Looper;

/**
 * Reposts one Runnable on the main looper: each run reports the time left, then waits at most one
 * interval. At zero it reports onFinish and rewinds. pause keeps the time left; stop and reset
 * rewind it.
 */
public class CountDownTimerSupport {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final long mMillisInFuture;
    private final long mCountDownInterval;
    private long mMillisUntilFinished;
    private boolean mStarted;
    private boolean mPaused;
    private OnCountDownTimerListener mListener;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mMillisUntilFinished <= 0) {
                mStarted = false;
                mMillisUntilFinished = mMillisInFuture;
                if (mListener != null) {
                    mListener.onFinish();
                }
                return;
            }
            if (mListener != null) {
                mListener.onTick(mMillisUntilFinished);
            }
            long next = Math.min(mCountDownInterval, mMillisUntilFinished);
            mMillisUntilFinished -= next;
            mHandler.postDelayed(this, next);
        }
    };

    public CountDownTimerSupport(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountDownInterval = countDownInterval;
        mMillisUntilFinished = millisInFuture;
    }

    public void setOnCountDownTimerListener(OnCountDownTimerListener listener) {
        mListener = listener;
    }

    public void start() {
        if (!mStarted) {
            mStarted = true;
            mPaused = false;
            mHandler.post(mTick);
        }
    }

    public void pause() {
        if (mStarted) {
            mHandler.removeCallbacks(mTick);
            mStarted = false;
            mPaused = true;
        }
    }

    public void resume() {
        if (mPaused) {
            start();
        }
    }

    public void stop() {
        boolean running = mStarted;
        reset();
        if (running && mListener != null) {
            mListener.onCancel();
        }
    }

    public void reset() {
        mHandler.removeCallbacks(mTick);
        mStarted = false;
        mPaused = false;
        mMillisUntilFinished = mMillisInFuture;
    }

    public boolean isStart() {
        return mStarted;
    }
}
