/*
 * Places children in one row, each shifted left by the overlap so it covers the right edge of the
 * one before; the height is that of the tallest child. onMeasure and onLayout subtract the same
 * overlap, so the measured width matches the placed extent.
 */
package com.pritania.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.pritania.util.DpAndPx;

/**
 * 头像堆叠布局：子控件横向排列，后一个压住前一个的一部分
 */
public class PileLayout extends ViewGroup {
    private final int overlap = DpAndPx.dip2px(8);

    public PileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The first child adds its full width and each later one adds its width less the
            // overlap; e.g. three 40px children with an 8px overlap give 40+32+32=104.
            width += child.getMeasuredWidth() - (i > 0 ? overlap : 0);
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            child.layout(left, getPaddingTop(), left + w, getPaddingTop() + child.getMeasuredHeight());
            left += w - overlap;
        }
    }
}
