/*
 * Adds item spacing to a RecyclerView: each item gets 5dp on the left and right and 10dp above,
 * converted to pixels by DpAndPx.
 */
package com.pritania.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.util.DpAndPx;

/**
 * 福利列表（两列网格）的间距
 */
public class WelfareDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The super call zeroes the rect. The bottom stays at zero, so vertical gaps come only
        // from the top offset, and two side-by-side items leave 10dp between them.
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = DpAndPx.dip2px(5);
        outRect.right = DpAndPx.dip2px(5);
        outRect.top = DpAndPx.dip2px(10);
    }
}
