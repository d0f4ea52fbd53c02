package com.pritania.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Thin Glide wrappers that load a URL into an ImageView with different shaping: as is, resized to
 * given pixel dimensions, center-cropped, with dp-based rounded corners, or circle-cropped.
 * Glide.with(imageView) ties each request to the view's lifecycle.
 */
public class ImageUtils {

    public static void loadImg(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }

    /**
     * 按图片原始尺寸加载（长图按屏宽等比显示）
     */
    public static void loadImg(ImageView imageView, String url, int width, int height) {
        Glide.with(imageView).load(url).override(width, height).into(imageView);
    }

    public static void loadImgByUrl(ImageView imageView, String url) {
        Glide.with(imageView).load(url).centerCrop().into(imageView);
    }

    /**
     * 圆角图片，corner 单位 dp
     */
    public static void loadCornersImage(ImageView imageView, String url, int corner) {
        // A new transform on every call still reuses cached results, because GlideRoundTransform
        // equality depends only on the radius.
        Glide.with(imageView).load(url).transform(new GlideRoundTransform(corner)).into(imageView);
    }

    /**
     * 圆形图片（头像）
     */
    public static void loadRound(ImageView imageView, String url) {
        Glide.with(imageView).load(url).circleCrop().into(imageView);
    }
}
