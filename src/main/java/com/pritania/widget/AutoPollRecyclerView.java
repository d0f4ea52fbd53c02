/*
 * Scrolls the list by 2px on each axis about every 16ms through a self-reposting runnable. start
 * clears any pending post first, so repeated calls never run two loops.
 */
package com.pritania.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自动匀速滚动的列表（配合 getItemCount 为极大值的适配器实现无限轮播）
 */
public class AutoPollRecyclerView extends RecyclerView {
    private static final long TIME_AUTO_POLL = 16;
    private final Runnable autoPollTask = new Runnable() {
        @Override
        public void run() {
            // RecyclerView zeroes the offset on an axis its layout manager cannot scroll, so only
            // the list's own direction moves.
            scrollBy(2, 2);
            postDelayed(this, TIME_AUTO_POLL);
        }
    };

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        stop();
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }

    public void stop() {
        removeCallbacks(autoPollTask);
    }
}
