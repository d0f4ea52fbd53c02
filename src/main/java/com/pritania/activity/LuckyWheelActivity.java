/*
 * Runs a nine-slice prize wheel. A tap on the start button uses a stored free spin, or spins at no
 * cost when ads are off, or else plays a reward video and spins only on its reward. startDraw
 * picks a slice by weight and hands it to RotateImageView, whose listener callbacks return here.
 * rotateEnd unlocks the button, records the spin and grants coins or activity points with a
 * dialog.
 */
package com.pritania.activity;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrotro.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.advertisement.AdManage;
import com.pritania.cache.luckywheel.SpLuckyWheelTimes;
import com.pritania.common.SignInManager;
import com.pritania.event.EventBusHelper;
import com.pritania.event.RotateEvent;
import com.pritania.model.ActiveModel;
import com.pritania.model.ScoreModel;
import com.pritania.util.DialogUtil;
import com.pritania.util.FastClickUtil;
import com.pritania.widget.luckywheel.RotateImageListener;
import com.pritania.widget.luckywheel.RotateImageView;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;
import com.sw.basiclib.advertisement.config.AdConfig;

import java.util.Random;

/**
 * 幸运转盘：每天一次免费，之后看视频转一次；九格奖品为金币或活跃度
 */
public class LuckyWheelActivity extends BaseActivity implements RotateImageListener {

    //九格奖品，顺时针排列，第pos格（1起）转到指针下
    private static final int[] PRIZE_VALUES = {20, 1, 50, 2, 100, 3, 200, 5, 500};
    /**
     * Parallel to PRIZE_VALUES and PRIZE_WEIGHTS. All three need nine entries in the same slice
     * order, because slot pos reads index pos - 1 from each. true means coins and false means
     * activity points.
     */
    private static final boolean[] PRIZE_IS_COIN = {true, false, true, false, true, false, true, false, true};
    /**
     * The weights add up to 100, so each one is a chance in percent. Slice 1 (20 coins) comes up
     * 25 times in 100, and slice 9 (500 coins) once.
     */
    private static final int[] PRIZE_WEIGHTS = {25, 20, 18, 12, 10, 6, 5, 3, 1};

    private RotateImageView mRotateImageView;
    private ImageView mIvStart;
    private TextView mTvTimes;
    /**
     * Set in beforeDrawALottery and cleared in rotateEnd or rotateTimeout. The click handler
     * checks it to refuse taps during a spin.
     */
    private boolean isRotating = false;
    private final Random random = new Random();

    @Override
    protected int getLayout() {
        return R.layout.activity_lucky_wheel;
    }

    @Override
    protected void initLayout() {
        initToolBar("幸运转盘", "", null);
        mIvStart = findViewById(R.id.iv_lucky_wheel_start);
        mTvTimes = findViewById(R.id.tv_lucky_wheel_times);

        // The wheel view is built in code around the drawn bitmap. It is added at child index 0,
        // so it is drawn beneath the frame's other children.
        mRotateImageView = new RotateImageView(this, null, createWheelBitmap());
        mRotateImageView.setRotateListener(this);
        FrameLayout flWheel = findViewById(R.id.fl_lucky_wheel);
        flWheel.addView(mRotateImageView, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        mIvStart.setOnClickListener(v -> {
            if (FastClickUtil.isFastClick(v.getId()) || isRotating) {
                return;
            }
            // The free count is reduced before the spin, so refreshTimes in rotateEnd shows the
            // count that remains.
            if (SpLuckyWheelTimes.getTimes() > 0) {
                SpLuckyWheelTimes.reduceTimes();
                startDraw();
            } else if (!AdConfig.OPEN_AD) {
                startDraw();
            } else {
                AdManage.getInstance().showRewardVideoAd(this, new RewardVideoAdCallBackImpls() {
                    @Override
                    public void onReward() {
                        startDraw();
                    }
                });
            }
        });
        refreshTimes();
        AdManage.getInstance().showBannerAd(this, findViewById(R.id.fl_ad), AdManage.BANNER_SMALL_HEIGHT, null);
    }

    private void refreshTimes() {
        int times = SpLuckyWheelTimes.getTimes();
        mTvTimes.setText(times > 0 ? String.format("今日免费次数：%d", times) : "看视频可再转一次");
    }

    private void startDraw() {
        // Locks the button even for draws started from the ad's onReward callback.
        beforeDrawALottery(mIvStart);
        int total = 0;
        for (int weight : PRIZE_WEIGHTS) {
            total += weight;
        }
        // Weighted pick: r in 0..99 is reduced by each weight in turn until it falls inside one.
        // For example, r = 30 is not below 25, which leaves 5; 5 is below 20, so pos = 2 (1
        // activity point). Because r < total, the loop ends by pos 9.
        int r = random.nextInt(total);
        int pos = 1;
        while (r >= PRIZE_WEIGHTS[pos - 1]) {
            r -= PRIZE_WEIGHTS[pos - 1];
            pos++;
        }
        mRotateImageView.drawALottery(pos);
    }

    @Override
    public void beforeDrawALottery(ImageView imageView) {
        isRotating = true;
        imageView.setEnabled(false);
    }

    @Override
    public void rotating(ValueAnimator valueAnimator) {
    }

    @Override
    public void rotateEnd(int position) {
        isRotating = false;
        mIvStart.setEnabled(true);
        refreshTimes();
        SignInManager.getInstance().addLuckyWheelDrawTimes();
        EventBusHelper.post(new RotateEvent());

        // position is a 1-based slice index, the same numbering startDraw passes to drawALottery.
        int value = PRIZE_VALUES[position - 1];
        if (PRIZE_IS_COIN[position - 1]) {
            // Coin prizes send the amount as a string. The dialog shows the reward score from the
            // returned bean, not the local value.
            ScoreModel.getInstance().addScore(this, ScoreModel.ID_ADD_SCORE_4, String.valueOf(value), ScoreModel.TYPE_SCORE_1,
                    bean -> DialogUtil.showLoopDialog(this, getSupportFragmentManager(), bean.getRewardScore()));
        } else {
            ActiveModel.getInstance().addActiveCheckLogin(this, ActiveModel.TYPE_ACTIVE_LUCKY_WHEEL, value, true,
                    bean -> DialogUtil.showActiveLoopDialog(this, getSupportFragmentManager(), value));
        }
    }

    @Override
    public void rotateTimeout() {
        // Unlocks the button and shows a lost-network toast. No prize is granted.
        isRotating = false;
        mIvStart.setEnabled(true);
        ToastUtil.show("阿哦，网络丢失了~");
    }

    //画出九格转盘，第i格的中线在12点方向顺时针i*40度
    private Bitmap createWheelBitmap() {
        int size = 600;
        float center = size / 2f;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#8B4513"));
        textPaint.setTextSize(34);
        textPaint.setTextAlign(Paint.Align.CENTER);
        RectF oval = new RectF(0, 0, size, size);
        for (int i = 0; i < PRIZE_VALUES.length; i++) {
            paint.setColor(Color.parseColor(i % 2 == 0 ? "#FFE082" : "#FFF8E1"));
            // Canvas angles run clockwise from 3 o'clock. Slice 0 spans -110 to -70 degrees,
            // centred on -90, which is 12 o'clock. Each later slice starts 40 degrees further
            // round, and nine slices fill 360.
            canvas.drawArc(oval, -110 + i * 40, 40, true, paint);
            canvas.save();
            // Rotating about the centre lets both labels be drawn at 12 o'clock (y = 90 and y =
            // 130 on the 600 px bitmap) and still land inside slice i.
            canvas.rotate(i * 40, center, center);
            canvas.drawText(String.valueOf(PRIZE_VALUES[i]), center, center * 0.3f, textPaint);
            canvas.drawText(PRIZE_IS_COIN[i] ? "金币" : "活跃度", center, center * 0.3f + 40, textPaint);
            canvas.restore();
        }
        return bitmap;
    }

    @Override
    protected void onDestroy() {
        mRotateImageView.cancelRotate();
        super.onDestroy();
    }
}
