/*
 * A Glide bitmap transformation that center-crops to the target size and then rounds the corners.
 * The radius is converted from dp to pixels once, in the constructor. equals, hashCode and
 * updateDiskCacheKey all derive from ID and that pixel radius. As a result, Glide's memory and
 * disk caches treat instances with the same radius as the same transformation and instances with
 * different radii as distinct.
 */
package com.pritania.util;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide 圆角：先居中裁剪再切圆角，radius 单位 dp
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.pritania.util.GlideRoundTransform";
    private final int radius;

    public GlideRoundTransform(int dp) {
        // Same rounding as DpAndPx.dip2px: 8 dp at density 3.0 becomes 24 px.
        this.radius = (int) (Resources.getSystem().getDisplayMetrics().density * dp + 0.5f);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the bitmap exactly outWidth × outHeight, so the rounded corners
        // fall on the visible edges.
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, bitmap, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        // The radius is written as 4 bytes so that different radii produce different keys.
        // Changing ID or this byte layout leaves earlier disk-cached results unreachable.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
