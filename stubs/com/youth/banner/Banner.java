// Stand-in for Banner 1.4 (com.youth.banner), not served: a small working replacement, a ViewFlipper of the app's images.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends ViewFlipper {
    private final List<Object> imageUrls = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private boolean isAutoPlay = true;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(2000);
    }

    public Banner setImages(List<?> imageUrls) {
        this.imageUrls.clear();
        this.imageUrls.addAll(imageUrls);
        return this;
    }

    /**
     * The style is ignored and no page indicator is shown, unlike Banner, which draws the
     * indicator style it is given.
     */
    public Banner setBannerStyle(int bannerStyle) {
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setBannerAnimation(Transformer transformer) {
        setInAnimation(getContext(), transformer.inAnimation);
        setOutAnimation(getContext(), transformer.outAnimation);
        return this;
    }

    /**
     * Ignored, as this stub draws no indicator; Banner uses it to place its indicator.
     */
    public Banner setIndicatorGravity(int type) {
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        setFlipInterval(delayTime);
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner start() {
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < imageUrls.size(); i++) {
            final int position = i;
            ImageView imageView = imageLoader.createImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageLoader.displayImage(getContext(), imageUrls.get(i), imageView);
            imageView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.OnBannerClick(position);
                }
            });
            addView(imageView);
        }
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        if (isAutoPlay && getChildCount() > 1) {
            startFlipping();
        }
    }

    public void stopAutoPlay() {
        stopFlipping();
    }
}
