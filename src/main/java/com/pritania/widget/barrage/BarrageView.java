/*
 * Emits one pill-shaped item, an avatar plus a line of text, every 1.5s from a looping list,
 * animates it across the view and removes it when its animation ends. A self-reposting runnable
 * drives the emission: startBarrageView starts it, and setStop(true) or detaching from the window
 * halts it. Each item is built and animated on its own, so several fly at once.
 */
package com.pritania.widget.barrage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pritania.util.DpAndPx;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 弹幕：循环放出 Barrage（头像 + 文字）；moveX 时从右向左飘过，否则从底部向上飘起并淡出
 */
public class BarrageView extends FrameLayout {
    private static final long INTERVAL = 1500;
    private static final long DURATION_X = 6000;
    private static final long DURATION_Y = 3000;

    private final List<Barrage> sentenceList = new ArrayList<>();
    private final Random random = new Random();
    private boolean moveX = true;
    private boolean stop;
    /**
     * Counts items emitted since the last setSentenceList; taken modulo the list size, it picks
     * the next entry.
     */
    private int index;

    private final Runnable addTask = new Runnable() {
        @Override
        public void run() {
            // An empty list ends the loop rather than waiting, so startBarrageView must be called
            // again after the list is filled.
            if (stop || sentenceList.isEmpty()) {
                return;
            }
            // With 3 entries, index values 0, 1, 2 and 3 select entries 0, 1, 2 and 0, giving an
            // endless cycle.
            showItem(sentenceList.get(index++ % sentenceList.size()));
            postDelayed(this, INTERVAL);
        }
    };

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSentenceList(List<Barrage> list) {
        sentenceList.clear();
        sentenceList.addAll(list);
        index = 0;
    }

    /**
     * true：停下并清空正在飘的弹幕
     */
    public void setStop(boolean stop) {
        this.stop = stop;
        if (stop) {
            // Stopping cancels the pending emission and drops in-flight items at once instead of
            // letting them finish.
            removeCallbacks(addTask);
            removeAllViews();
        }
    }

    /**
     * true：横向飘过；false：纵向上升
     */
    public void setMoveX(boolean moveX) {
        this.moveX = moveX;
    }

    public void startBarrageView() {
        stop = false;
        // Removing the task first stops repeated starts from running two loops; post shows the
        // first item on the next main-loop pass.
        removeCallbacks(addTask);
        post(addTask);
    }

    private void showItem(Barrage barrage) {
        View item = createItem(barrage);
        // Measured before it is added, so its size is known for the start and end positions before
        // any layout pass.
        item.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int itemWidth = item.getMeasuredWidth();
        int itemHeight = item.getMeasuredHeight();
        addView(item, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if (moveX) {
            // Picks a random vertical slot that keeps the item inside the view; max(1, ...) keeps
            // nextInt's bound positive when the item is taller than the view.
            item.setTranslationY(random.nextInt(Math.max(1, getHeight() - itemHeight)));
            // Starts just past the right edge and ends at -itemWidth, fully off the left edge. The
            // duration is always 6s, so wider items move faster.
            item.setTranslationX(getWidth());
            animate(item, item.animate().translationX(-itemWidth).setDuration(DURATION_X));
        } else {
            // Starts at the bottom edge and rises to the top while fading out over 3s.
            item.setTranslationY(Math.max(0, getHeight() - itemHeight));
            animate(item, item.animate().translationY(0).alpha(0f).setDuration(DURATION_Y));
        }
    }

    private void animate(View item, ViewPropertyAnimator animator) {
        animator.setInterpolator(new LinearInterpolator()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Each item removes itself when its animation ends, so children do not pile up.
                removeView(item);
            }
        }).start();
    }

    private View createItem(Barrage barrage) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int padding = DpAndPx.dip2px(3);
        layout.setPadding(padding, padding, DpAndPx.dip2px(10), padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0x80000000);
        background.setCornerRadius(DpAndPx.dip2px(15));
        layout.setBackground(background);

        CircleImageView head = new CircleImageView(getContext());
        int size = DpAndPx.dip2px(22);
        layout.addView(head, new LinearLayout.LayoutParams(size, size));
        Glide.with(this).load(barrage.getBarrageUrl()).into(head);

        TextView text = new TextView(getContext());
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        text.setSingleLine(true);
        text.setText(barrage.getBarrageInfo());
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = DpAndPx.dip2px(5);
        layout.addView(text, textParams);
        return layout;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only stops emission; stop keeps its value, so reattaching needs startBarrageView.
        removeCallbacks(addTask);
    }
}
