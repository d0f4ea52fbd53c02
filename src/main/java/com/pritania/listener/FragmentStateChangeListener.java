package com.pritania.listener;

/**
 * description:fragment显示隐藏变化
 */
public interface FragmentStateChangeListener {
    void fragmentVisible();
}
