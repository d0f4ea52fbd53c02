/*
 * Builds a new view animation on each call. Every scale and rotate effect pivots on the view's
 * centre (RELATIVE_TO_SELF 0.5). The three endless breathing effects share repeatScale, which
 * scales from one factor to another and back forever. The others are a one-shot pop, an endless
 * rotation wobble, an endless vertical float and a one-shot shrink-and-fade.
 */
package com.pritania.util;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class AnimationUtil {

    /**
     * 呼吸缩放（按钮、宝箱），一直重复
     */
    public static Animation scaleBox() {
        return repeatScale(1f, 1.1f, 800);
    }

    /**
     * 缩放一次后复原
     */
    public static Animation scaleBoxOne() {
        // A repeat count of 1 with REVERSE plays forward once and back once: 300 ms up to 1.15,
        // then 300 ms back to 1, so 600 ms in all and the view ends at normal size.
        ScaleAnimation animation = new ScaleAnimation(1f, 1.15f, 1f, 1.15f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
        return animation;
    }

    /**
     * 手指点击效果：以中心缩小再放大
     */
    public static Animation scaleCentre() {
        return repeatScale(1f, 0.8f, 500);
    }

    /**
     * 一笔画开始按钮的呼吸效果
     */
    public static Animation scaleOneLine() {
        return repeatScale(0.95f, 1.05f, 1000);
    }

    /**
     * 左右摇摆
     */
    public static Animation shakeAnimation() {
        // CycleInterpolator(2) runs two sine cycles in each 1000 ms pass, and the start offset
        // holds the first pass back by 500 ms.
        RotateAnimation animation = new RotateAnimation(-5, 5,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);
        animation.setInterpolator(new CycleInterpolator(2));
        animation.setRepeatCount(Animation.INFINITE);
        animation.setStartOffset(500);
        return animation;
    }

    /**
     * 悬浮球上下浮动
     */
    public static Animation shakeBall() {
        // dip2px keeps the float the same physical size on every screen: at density 3.0, 8 dp
        // gives 8 * 3 + 0.5 = 24.5, which truncates to 24 px.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, DpAndPx.dip2px(8));
        animation.setDuration(1200);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        return animation;
    }

    /**
     * 收取悬浮球：缩小并淡出
     */
    public static Animation disappear() {
        // Passing true makes both children share the set's interpolator, and the set's duration
        // applies 500 ms to each. No fill-after is set, so the view returns to full size and
        // opacity at the end unless the caller hides it.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(1f, 0f, 1f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.setDuration(500);
        return set;
    }

    /**
     * Shared base for the endless effects. For example, scaleBox grows from 1 to 1.1 over 800 ms
     * and shrinks back over 800 ms, a 1.6 s cycle that never stops.
     */
    private static Animation repeatScale(float from, float to, long duration) {
        ScaleAnimation animation = new ScaleAnimation(from, to, from, to,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(duration);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        return animation;
    }
}
