/*
 * Collects the settings that Guide reads directly from package-private fields: target view, mask
 * colour resource and alpha, hole corner and padding in dp, components and a visibility listener.
 * Each setter returns the builder for chaining, and createGuide hands this same object to Guide,
 * so later changes still reach it.
 */
package com.pritania.widget.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导层配置：高亮哪个控件、遮罩颜色和透明度、高亮区域圆角和留白、说明控件
 */
public class GuideBuilder {
    /**
     * Must be set before the mask is laid out, because onLayout reads its window position and
     * size.
     */
    View targetView;
    int fullingColorId = android.R.color.black;
    int alpha = 255;
    int corner;
    int padding;
    /**
     * Components are inflated and laid out in the order they were added.
     */
    final List<Component> components = new ArrayList<>();
    OnVisibilityChangedListener onVisibilityChangedListener;

    public GuideBuilder setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    public GuideBuilder setFullingColorId(int fullingColorId) {
        this.fullingColorId = fullingColorId;
        return this;
    }

    /** 遮罩透明度 0-255 */
    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    /** 高亮区域圆角，单位 dp */
    public GuideBuilder setHighTargetCorner(int corner) {
        this.corner = corner;
        return this;
    }

    /** 高亮区域比目标控件四周多出的留白，单位 dp */
    public GuideBuilder setHighTargetPadding(int padding) {
        this.padding = padding;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener onVisibilityChangedListener) {
        this.onVisibilityChangedListener = onVisibilityChangedListener;
        return this;
    }

    public Guide createGuide() {
        return new Guide(this);
    }

    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }
}
