/*
 * Lays children left to right and wraps to a new row when the next child would overflow the padded
 * width, with 10dp gaps both ways and an optional row cap. onMeasure runs layoutChildren without
 * placing views to get the content height, and onLayout runs it again to place them, so both
 * passes agree on rows. Children past maxLine get a zero-size frame instead of being removed.
 */
package com.pritania.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.pritania.util.DpAndPx;

/**
 * 流式标签布局：一行放不下就换行，可限制最多显示几行
 */
public class MyFlowLayout extends ViewGroup {
    private final int horizontalSpacing = DpAndPx.dip2px(10);
    private final int verticalSpacing = DpAndPx.dip2px(10);
    private int maxLine = Integer.MAX_VALUE;

    public MyFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int maxWidth = widthSize - getPaddingLeft() - getPaddingRight();
        // Children may be at most as wide as the content area and as tall as they like; the rows
        // are built from these measured sizes.
        measureChildren(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = layoutChildren(maxWidth, false);
        setMeasuredDimension(widthSize, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    /**
     * 逐个排列子控件，返回占用的高度；超出最大行数的子控件不显示
     */
    private int layoutChildren(int maxWidth, boolean layout) {
        int line = 1;
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // x > 0 keeps a child wider than the row on its own row instead of first opening an
            // empty row; e.g. maxWidth 300, x 200 and w 150 wraps.
            if (x > 0 && x + w > maxWidth) {
                line++;
                x = 0;
                y += lineHeight + verticalSpacing;
                lineHeight = 0;
            }
            // Once the row count passes maxLine, every later child also lands here, because line
            // only grows.
            if (line > maxLine) {
                if (layout) {
                    child.layout(0, 0, 0, 0);
                }
                continue;
            }
            if (layout) {
                int left = getPaddingLeft() + x;
                int top = getPaddingTop() + y;
                child.layout(left, top, left + w, top + h);
            }
            x += w + horizontalSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
        return y + lineHeight;
    }
}
