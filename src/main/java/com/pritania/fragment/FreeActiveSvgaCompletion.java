/*
 * Handles the parsed SVGA animation for a FreeCarFragment. It puts the bitmap into the animation,
 * shows the background view and the animation view, and posts MainTabCoverEvent(1). It then plays
 * the animation once and attaches an SvgaCallback that receives this object.
 */
package com.pritania.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.pritania.event.EventBusHelper;
import com.pritania.event.MainTabCoverEvent;

class FreeActiveSvgaCompletion implements SVGAParser.ParseCompletion {

    final FreeCarFragment fragment;
    final Bitmap bitmap;
    final int position;

    FreeActiveSvgaCompletion(FreeCarFragment fragment, Bitmap bitmap, int position) {
        this.fragment = fragment;
        this.bitmap = bitmap;
        this.position = position;
    }

    @Override
    public void onComplete(SVGAVideoEntity videoItem) {
        SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
        // The supplied bitmap replaces the animation image keyed "picnum".
        dynamicEntity.setDynamicImage(bitmap, "picnum");
        SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
        fragment.svgaFreeActive.setImageDrawable(drawable);

        fragment.vFreeBg.setVisibility(View.VISIBLE);

        EventBusHelper.post(new MainTabCoverEvent(1));

        fragment.svgaFreeActive.setVisibility(View.VISIBLE);
        // The animation is set to play a single loop.
        fragment.svgaFreeActive.setLoops(1);
        fragment.svgaFreeActive.startAnimation();

        // The callback receives this object, which gives it access to the fragment, bitmap and
        // position.
        fragment.svgaFreeActive.setCallback(new SvgaCallback(FreeActiveSvgaCompletion.this));
    }

    /**
     * A parse failure shows nothing and posts no event.
     */
    @Override
    public void onError() {

    }
}
