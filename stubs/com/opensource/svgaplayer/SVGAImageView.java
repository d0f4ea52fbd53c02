// Stand-in for SVGAPlayer (com.opensource.svgaplayer), a renderer not rebuilt: an ImageView whose animation runs the movie's
// frames for its loops (0 = endless) through SVGACallback, ending in onFinished.
package com.opensource.svgaplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * It draws no frames, unlike the library: play only times callbacks with a linear animator from
 * the start frame to the last, for (frames − start) × 1000 / fps ms, e.g. 20 frames at 20 fps from
 * 0 take 1000 ms, repeating forever when loops is 0 or less.
 */
public class SVGAImageView extends ImageView {
    private int loops;
    private SVGACallback callback;
    private ValueAnimator animator;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem, new SVGADynamicEntity()));
    }

    public boolean isAnimating() {
        return animator != null;
    }

    public void startAnimation() {
        play(0);
    }

    public void stepToFrame(int frame, boolean andPlay) {
        stopAnimation();
        if (callback != null) {
            callback.onPause();
        }
        if (andPlay) {
            play(frame);
        }
    }

    public void stopAnimation() {
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            running.removeAllListeners();
            running.removeAllUpdateListeners();
            running.cancel();
        }
    }

    private void play(int fromFrame) {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof SVGADrawable)) {
            return;
        }
        stopAnimation();
        final SVGAVideoEntity videoItem = ((SVGADrawable) drawable).getVideoItem();
        final int frames = videoItem.getFrames();
        int start = Math.max(0, Math.min(fromFrame, frames - 1));
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(start, frames - 1);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration((frames - start) * 1000L / videoItem.getFPS());
        valueAnimator.setRepeatCount(loops <= 0 ? ValueAnimator.INFINITE : loops - 1);
        valueAnimator.addUpdateListener(animation -> {
            int frame = (Integer) animation.getAnimatedValue();
            if (callback != null) {
                callback.onStep(frame, (frame + 1) / (double) frames);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                if (callback != null) {
                    callback.onRepeat();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                if (callback != null) {
                    callback.onFinished();
                }
            }
        });
        animator = valueAnimator;
        valueAnimator.start();
    }
}
