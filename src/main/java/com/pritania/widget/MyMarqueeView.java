/*
 * Shows one single-line TextView per message in a flipper that swaps rows every 3s, sliding the
 * new row up from below while the old one leaves through the top over 500ms. startWithList
 * rebuilds every row on each call and flips only when there are two or more. A click reports the
 * row's list index through the listener.
 */
package com.pritania.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * 上下翻动的单行滚动消息，条目可以是文字或 IMarqueeItem
 */
public class MyMarqueeView extends ViewFlipper {
    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;
    private OnItemClickListener onItemClickListener;

    public MyMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        // Offsets are fractions of the view's own height: the new row comes in from 1 (one height
        // below) to 0, and the old row goes out from 0 to -1 (one height above).
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    public <T> void startWithList(List<T> messages) {
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < messages.size(); i++) {
            T message = messages.get(i);
            // Each element must be an IMarqueeItem or a CharSequence; any other type fails this
            // cast.
            CharSequence text = message instanceof IMarqueeItem ? ((IMarqueeItem) message).marqueeMessage() : (CharSequence) message;
            addView(createTextView(text, i));
        }
        if (messages.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private TextView createTextView(CharSequence text, int position) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(text);
        textView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The listener is read at click time, so one set after startWithList still
                // applies.
                onItemClickListener.onItemClick(position, textView);
            }
        });
        return textView;
    }

    private Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
