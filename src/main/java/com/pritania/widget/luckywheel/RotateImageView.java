/*
 * A square view that draws one bitmap and spins itself through its rotation property. startRotate
 * chains an accelerating spin into a repeating linear spin, and reports a timeout to the listener
 * only if that linear spin ends on its own; cancelRotate stops both. drawALottery then runs a
 * decelerating spin from an angle derived from the chosen position and reports progress and the
 * end to the listener. startAngle is shared state: drawALottery sets it, and a later startRotate
 * starts from it.
 */
package com.pritania.widget.luckywheel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.pritania.util.log.KLog;

public class RotateImageView extends View {
    private Context mContext;
    private int mWidth;
    private RotateImageListener rotateImageListener;
    /**
     * Set true by startRotate and cleared only in the linear spin's cancel callback; the end
     * callback reads it to tell a natural finish from a cancel.
     */
    private boolean isRatate = false;

    private int mMinTimes = 3;//最少转几圈         可以修改
    private int mMaxTimes = 10;//最大转几圈       可以修改
    /**
     * Milliseconds; each repeat of the linear phase lasts half of this.
     */
    private int mTime = 3000;//达到最小圈数的时间  可以修改


    private Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    //绘制的图片
    private Bitmap mBitmap;

    private AnimatorSet animatorSet;
    private ObjectAnimator linearAnimator;

    public RotateImageView(Context context) {
        super(context);
        init(context, null, null);
    }

    public RotateImageView(Context context, AttributeSet attrs, Bitmap bitmap) {
        super(context, attrs);
        init(context, attrs, bitmap);
    }

    public RotateImageView(Context context, AttributeSet attrs, int defStyleAttr, Bitmap bitmap) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, bitmap);
    }


    public RotateImageListener getRotateListener() {
        return rotateImageListener;
    }

    public void setRotateListener(RotateImageListener rotateImageListener) {
        this.rotateImageListener = rotateImageListener;
    }

    private void init(Context context, AttributeSet attrs, Bitmap bitmap) {
        this.mContext = context;

        setBackgroundColor(Color.TRANSPARENT);
        backgroundPaint.setColor(Color.BLACK);

        mBitmap = bitmap;
    }

    public void startRotate() {
        isRatate = true;
        animatorSet = new AnimatorSet();
        // Accelerates from startAngle to mMinTimes whole turns, e.g. 0 to 1080 degrees over 3000
        // ms.
        ObjectAnimator creditAnimal = ObjectAnimator.ofFloat(this, "rotation", startAngle, 360 * mMinTimes);
        creditAnimal.setDuration(mTime);
        creditAnimal.setInterpolator(new AccelerateInterpolator());
        // Only logged; no animator uses it.
        int newAngle = 360 * mMaxTimes;

        linearAnimator = ObjectAnimator.ofFloat(this, "rotation", startAngle, 360 * mMinTimes);
        KLog.e("开始转动 newAngle:" + newAngle);
        linearAnimator.setDuration(mTime / 2);
        // With 1500 ms per run, the 10001 runs last about 15,001,500 ms before the spin can end on
        // its own. Each repeat restarts at startAngle.
        linearAnimator.setRepeatCount(10000);
        linearAnimator.setInterpolator(new LinearInterpolator());
        linearAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                KLog.e("onAnimationUpdate rotateAngel:" + (float) valueAnimator.getAnimatedValue("rotation"));
            }
        });
        linearAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                KLog.e("onAnimationCancel");
                // Android calls onAnimationEnd after onAnimationCancel, so clearing the flag here
                // makes the end callback skip the timeout.
                isRatate = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                KLog.e("onAnimationEnd");
                if (isRatate) {
                    KLog.e("还没有请求到抽奖结果");
                    // The listener is not null-checked here, so it must be set before the linear
                    // spin can finish.
                    rotateImageListener.rotateTimeout();
                } else {
                    KLog.e("请求到了");
                }
            }
        });
        // Sequencing makes the linear spin start only after the accelerating one finishes.
        animatorSet.play(creditAnimal).before(linearAnimator);
        animatorSet.start();
    }

    public void cancelRotate() {
        // Does nothing before the first startRotate. Cancelling linearAnimator directly fires its
        // cancel callback, which clears isRatate.
        if (animatorSet != null && linearAnimator != null) {
            animatorSet.cancel();
            linearAnimator.cancel();
        }
    }

    private float startAngle = 0;

    public void drawALottery(int pos) {
        // Each step in pos moves the start back 40 degrees, e.g. pos 1 gives 360 and pos 3 gives
        // 360 - 80 = 280.
        startAngle = 360 - ((pos - 1) * 40);
        KLog.e("pos:" + pos + " startAngle:" + startAngle);
        // Adds whole turns only, so the spin stops at the same angle it starts from, e.g. 280 to
        // 1360 degrees.
        ObjectAnimator creditAnimal = ObjectAnimator.ofFloat(this, "rotation", startAngle, startAngle + 360 * mMinTimes);
        creditAnimal.setDuration(mTime);
        creditAnimal.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (rotateImageListener != null)
                    rotateImageListener.rotating(valueAnimator);
            }
        });
        creditAnimal.setInterpolator(new DecelerateInterpolator());
        creditAnimal.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Without a listener the end throws, so setRotateListener must be called before
                // this spin finishes.
                if (rotateImageListener != null)
                    rotateImageListener.rotateEnd(pos);
                else
                    throw new RuntimeException("need to setRotateListener!");
            }
        });
        creditAnimal.start();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        // Used when the parent gives no bound; an AT_MOST bound can only shrink it.
        int width = 400;

        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                width = widthSize;
                break;
            case MeasureSpec.AT_MOST:
                width = Math.min(width, widthSize);
                break;
            default:
                break;
        }
        mWidth = width;
        // The height spec is ignored, so the view is always a square of the chosen width.
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        KLog.e("执行onDraw");
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int contentWidth = getWidth() - paddingLeft - paddingRight;
        int contentHeight = getHeight() - paddingTop - paddingBottom;

        // Turns on bitmap filtering so the scaled bitmap is smoothed.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG));
        // The rectangle starts at 0,0, so padding shrinks the bitmap but does not offset it.
        RectF rect = new RectF(0, 0, contentWidth, contentHeight);
        if (mBitmap != null)
            canvas.drawBitmap(mBitmap, null, rect, null);
    }
}
