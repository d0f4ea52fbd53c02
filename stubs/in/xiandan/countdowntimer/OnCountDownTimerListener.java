// Stand-in for in.xiandan.countdowntimer, not served: the timer listener.
package in.xiandan.countdowntimer;

public interface OnCountDownTimerListener {
    void onTick(long millisUntilFinished);

    void onFinish();

    void onCancel();
}
