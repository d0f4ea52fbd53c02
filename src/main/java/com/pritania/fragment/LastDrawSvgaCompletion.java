/*
 * Handles the result of parsing an SVGA animation. When parsing succeeds and the fragment's SVGA
 * view exists, it puts the bitmap into the animation's "pic_item" image slot, loops the animation
 * endlessly, reports the display and sets a click listener. A parse failure is ignored.
 */
package com.pritania.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.pritania.entity.LastDrawInfoBean;

class LastDrawSvgaCompletion implements SVGAParser.ParseCompletion {
    final LastDrawInfoCallBack outer;
    final Bitmap bitmap;
    final LastDrawInfoBean bean;

    LastDrawSvgaCompletion(LastDrawInfoCallBack outer, Bitmap bitmap, LastDrawInfoBean lastDrawInfoBean) {
        this.outer = outer;
        this.bitmap = bitmap;
        this.bean = lastDrawInfoBean;
    }


    @Override
    public void onComplete(SVGAVideoEntity videoItem) {
        // When the view is null, a successful parse has no visible effect.
        if (outer.fragment.svgaGoDraw != null) {
            outer.fragment.svgaGoDraw.setVisibility(View.VISIBLE);
            //赋值 其中pic_item 对应要替换svga的图片对应ID
            SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
            // The key must match an image name inside the SVGA file, or the bitmap is not drawn.
            dynamicEntity.setDynamicImage(bitmap, "pic_item");
            SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
            outer.fragment.svgaGoDraw.setImageDrawable(drawable);
            outer.fragment.svgaGoDraw.setLoops(0); //循环次数 0为无限循环
            outer.fragment.svgaGoDraw.startAnimation(); //开始动画
            outer.fragment.reportIndexFloatShowGoDraw();
            // The listener receives this completion object, which holds the fragment callback,
            // bitmap and bean.
            outer.fragment.svgaGoDraw.setOnClickListener(new GoDrawClickListener(this))
            ;
        }
    }

    /**
     * On failure the view keeps whatever state it had, and nothing is reported.
     */
    @Override
    public void onError() {

    }
}
