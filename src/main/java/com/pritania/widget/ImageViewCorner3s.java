/*
 * Image view that clips everything it draws to a rounded rectangle. Each corner uses the radius
 * returned by DpAndPx.dip2px(3). A new clip path is built from the current size on every draw,
 * before the image is painted.
 */
package com.pritania.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.pritania.util.DpAndPx;

public class ImageViewCorner3s extends AppCompatImageView {
    /**
     * Eight values, read by Path.addRoundRect as x and y radius pairs, so each corner is a
     * circular arc of equal radius.
     */
    private float[] rids = {DpAndPx.dip2px(3), DpAndPx.dip2px(3), DpAndPx.dip2px(3), DpAndPx.dip2px(3), DpAndPx.dip2px(3), DpAndPx.dip2px(3), DpAndPx.dip2px(3), DpAndPx.dip2px(3)};//分别对应左上，右上，右下，左下

    public ImageViewCorner3s(Context context) {
        super(context);
    }

    public ImageViewCorner3s(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewCorner3s(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path clipPath = new Path();
        //添加圆角矩形
        int w = this.getWidth();
        int h = this.getHeight();
        // The rectangle spans the full current width and height, so the clip follows any size
        // change.
        clipPath.addRoundRect(new RectF(0, 0, w, h), rids, Path.Direction.CW);
        // Clipping must come before super.onDraw so the image is painted only inside the rounded
        // shape.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
