/*
 * Image view that clips its drawing to a rounded rectangle whose corners all use the radius from
 * DpAndPx.dip2px(6). The clip path is rebuilt from the view's current width and height on each
 * draw, then the normal image drawing runs inside it.
 */
package com.pritania.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.pritania.util.DpAndPx;

public class ImageViewCorner6s extends AppCompatImageView {
    /**
     * Eight radii as x and y pairs, clockwise from the top-left corner, all equal.
     */
    private final float[] rids = {DpAndPx.dip2px(6), DpAndPx.dip2px(6), DpAndPx.dip2px(6),
            DpAndPx.dip2px(6), DpAndPx.dip2px(6), DpAndPx.dip2px(6), DpAndPx.dip2px(6), DpAndPx.dip2px(6)};

    public ImageViewCorner6s(Context context) {
        super(context);
    }

    public ImageViewCorner6s(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewCorner6s(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path clipPath = new Path();
        //添加圆角矩形
        int w = this.getWidth();
        int h = this.getHeight();
        // Because the path is rebuilt here on every frame, a size change takes effect on the next
        // draw.
        clipPath.addRoundRect(new RectF(0, 0, w, h), rids, Path.Direction.CW);
        // Must run before super.onDraw, or the image would be painted without the rounded clip.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
