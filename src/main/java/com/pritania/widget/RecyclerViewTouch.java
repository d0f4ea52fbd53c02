/*
 * Intercepts every touch and consumes it in an empty handler, so users can neither scroll the
 * attached list nor tap its items; programmatic scrolling still works.
 */
package com.pritania.widget;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 拦截列表的触摸，自动滚动的奖池列表不让用户拖动
 */
public class RecyclerViewTouch implements RecyclerView.OnItemTouchListener {
    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        return true;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
