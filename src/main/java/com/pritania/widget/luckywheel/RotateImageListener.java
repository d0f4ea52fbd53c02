/*
 * Callbacks a spinning wheel view reports through: animation frames, the landing position, a
 * timeout, and a pre-draw hook.
 */
package com.pritania.widget.luckywheel;

import android.animation.ValueAnimator;
import android.widget.ImageView;

public interface RotateImageListener {
    void rotating(ValueAnimator valueAnimator);

    void rotateEnd(int position);

    void rotateTimeout();

    void beforeDrawALottery(ImageView imageView);
}
