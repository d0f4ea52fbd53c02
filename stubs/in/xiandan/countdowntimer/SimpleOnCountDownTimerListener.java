// Stand-in for in.xiandan.countdowntimer, not served: the timer listener with empty defaults.
package in.xiandan.countdowntimer;

public abstract class SimpleOnCountDownTimerListener implements OnCountDownTimerListener {
    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onCancel() {
    }
}
