/*
 * Gives every item the same four insets, converted from dp to pixels once in the constructor. The
 * insets add to each item's own space, so two items stacked vertically are separated by bottom
 * plus top.
 */
package com.pritania.widget.recycleview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.util.DpAndPx;

/**
 * 列表项四周留白，单位 dp
 */
public class ltemDecoration extends RecyclerView.ItemDecoration {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public ltemDecoration(int left, int top, int right, int bottom) {
        this.left = DpAndPx.dip2px(left);
        this.top = DpAndPx.dip2px(top);
        this.right = DpAndPx.dip2px(right);
        this.bottom = DpAndPx.dip2px(bottom);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(left, top, right, bottom);
    }
}
