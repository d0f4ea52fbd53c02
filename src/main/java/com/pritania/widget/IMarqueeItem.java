/*
 * Declares the single method supplying the text a marquee item shows.
 */
package com.pritania.widget;

/**
 * 滚动浮层接口
 */
public interface IMarqueeItem {
    CharSequence marqueeMessage();
}
