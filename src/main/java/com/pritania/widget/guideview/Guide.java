/*
 * Adds a full-screen mask to the activity's decor view. The mask paints a tinted layer with a
 * rounded hole over the target and places each builder component around that hole. maskView
 * doubles as the shown state, so a repeated show or dismiss does nothing and the listener fires
 * once per change. Each layout pass reads the target's current window position.
 */
package com.pritania.widget.guideview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

/**
 * 引导层：盖在 Activity 上的半透明遮罩，镂空高亮目标控件，旁边放说明控件；点遮罩或调用 dismiss 关闭
 */
public class Guide {
    private final GuideBuilder builder;
    private MaskView maskView;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    public void show(Activity activity) {
        if (maskView != null) {
            return;
        }
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        maskView = new MaskView(activity, builder);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : builder.components) {
            View view = component.getView(inflater);
            // The tag carries the component to onLayout, where its anchor and fit decide where the
            // view goes.
            view.setTag(component);
            maskView.addView(view);
        }
        // The mask is clickable, so a tap on it that no component takes, including one inside the
        // hole, dismisses the guide and never reaches the views beneath.
        maskView.setOnClickListener(v -> dismiss());
        decorView.addView(maskView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.onVisibilityChangedListener != null) {
            builder.onVisibilityChangedListener.onShown();
        }
    }

    public void dismiss() {
        if (maskView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) maskView.getParent();
        if (parent != null) {
            parent.removeView(maskView);
        }
        maskView = null;
        if (builder.onVisibilityChangedListener != null) {
            builder.onVisibilityChangedListener.onDismiss();
        }
    }

    @SuppressLint("ViewConstructor")
    private static class MaskView extends ViewGroup {
        private final GuideBuilder builder;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final RectF targetRect = new RectF();
        private final float density;

        MaskView(Context context, GuideBuilder builder) {
            super(context);
            this.builder = builder;
            density = context.getResources().getDisplayMetrics().density;
            paint.setColor(ContextCompat.getColor(context, builder.fullingColorId));
            // setAlpha after setColor replaces the colour's own alpha with builder.alpha, which
            // defaults to 255, fully opaque.
            paint.setAlpha(builder.alpha);
            // ViewGroups skip onDraw by default; this turns drawing on so the mask is painted.
            setWillNotDraw(false);
            setClickable(true);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            // Each component may be at most the mask's size; its measured size then drives its
            // placement.
            measureChildren(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int[] target = new int[2];
            int[] self = new int[2];
            builder.targetView.getLocationInWindow(target);
            getLocationInWindow(self);
            // Converts the target's window position into mask coordinates and grows it by the
            // padding on each side. E.g. a target at (100,200) in a mask at (0,0), 80x40, with 4dp
            // padding at density 2 gives a hole from 92,192 to 188,248.
            float padding = builder.padding * density;
            float left = target[0] - self[0];
            float top = target[1] - self[1];
            targetRect.set(left - padding, top - padding, left + builder.targetView.getWidth() + padding,
                    top + builder.targetView.getHeight() + padding);
            for (int i = 0; i < getChildCount(); i++) {
                layoutComponent(getChildAt(i));
            }
        }

        private void layoutComponent(View child) {
            Component component = (Component) child.getTag();
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            float x;
            float y;
            int anchor = component.getAnchor();
            // Top, bottom and over align along the hole's width, while left and right align along
            // its height. Any other anchor falls to the else branch and is placed on the right.
            if (anchor == Component.ANCHOR_TOP || anchor == Component.ANCHOR_BOTTOM || anchor == Component.ANCHOR_OVER) {
                x = fit(component.getFitPosition(), targetRect.left, targetRect.right, w);
                // Over centres the view vertically on the hole; e.g. a hole from 192 to 248 with h
                // 20 gives y 210.
                y = anchor == Component.ANCHOR_TOP ? targetRect.top - h
                        : anchor == Component.ANCHOR_BOTTOM ? targetRect.bottom : targetRect.centerY() - h / 2f;
            } else {
                y = fit(component.getFitPosition(), targetRect.top, targetRect.bottom, h);
                x = anchor == Component.ANCHOR_LEFT ? targetRect.left - w : targetRect.right;
            }
            // The offsets are in dp and are scaled by density; the sum is truncated toward zero to
            // whole pixels.
            int left = (int) (x + component.getXOffset() * density);
            int top = (int) (y + component.getYOffset() * density);
            child.layout(left, top, left + w, top + h);
        }

        private float fit(int fitPosition, float start, float end, int size) {
            if (fitPosition == Component.FIT_END) {
                return end - size;
            } else if (fitPosition == Component.FIT_CENTER) {
                // Centres size within start..end; e.g. 92 to 188 with size 40 gives 120. Any
                // unknown fit value falls back to start.
                return (start + end - size) / 2f;
            }
            return start;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float corner = builder.corner * density;
            path.reset();
            // The even-odd fill leaves the overlap of the full rectangle and the rounded hole
            // unpainted, so the target shows through.
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            path.addRoundRect(targetRect, corner, corner, Path.Direction.CW);
            canvas.drawPath(path, paint);
        }
    }
}
