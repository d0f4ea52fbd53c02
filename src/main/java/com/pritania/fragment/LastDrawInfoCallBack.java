/*
 * Receives the last-draw info for an IndexFragment and loads its picture as a rounded bitmap on a
 * new thread. Back on the UI thread, it decodes the welfare_go_draw.svga asset and passes the
 * bitmap and bean to LastDrawSvgaCompletion. A null bean does nothing, and a failed request hides
 * svgaGoDraw.
 */
package com.pritania.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.msdk.adapter.util.ThreadHelper;
import com.opensource.svgaplayer.SVGAParser;
import com.pritania.R;
import com.pritania.entity.LastDrawInfoBean;
import com.pritania.plugs.CommonCallBack;
import com.pritania.util.GlideRoundTransform;

import java.util.concurrent.ExecutionException;

class LastDrawInfoCallBack implements CommonCallBack<LastDrawInfoBean> {
    final IndexFragment fragment;

    LastDrawInfoCallBack(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallBack(LastDrawInfoBean lastDrawInfoBean) {
        // A null bean leaves svgaGoDraw as it is.
        if (null == lastDrawInfoBean)
            return;
        // Glide's submit().get() blocks until the bitmap is ready, so the load runs on its own
        // thread rather than the UI thread.
        new Thread(() -> {
            try {
                Context context = fragment.getActivity();
                if (context == null)
                    return;
                // Both image sources get the same automatic disk caching and GlideRoundTransform.
                RequestOptions mRequestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).transform(new GlideRoundTransform(12));
                Bitmap bitmap;
                // Type 2 uses the local ic_exchange_money image instead of the bean's img.
                if (lastDrawInfoBean.getType() == 2) {
                    bitmap = Glide.with(context).asBitmap().load(R.mipmap.ic_exchange_money).apply(mRequestOptions).submit().get();
                } else {
                    bitmap = Glide.with(context).asBitmap().load(lastDrawInfoBean.getImg()).apply(mRequestOptions).submit().get();
                }
                ThreadHelper.runOnUiThread(() -> {
                    // The activity is read again because it may be gone by the time the image has
                    // loaded.
                    Context uiContext = fragment.getActivity();
                    if (uiContext == null)
                        return;
                    // Inside the lambda, this still refers to the LastDrawInfoCallBack, and that
                    // is what the completion receives. The third argument ignores the list it is
                    // given.
                    new SVGAParser(uiContext).decodeFromAssets("welfare_go_draw.svga", new LastDrawSvgaCompletion(this, bitmap, lastDrawInfoBean), list -> {});
                });
            } catch (ExecutionException | InterruptedException e) {
                // A failed or interrupted load only prints the stack trace; svgaGoDraw is not
                // hidden in that case.
                e.printStackTrace();
            }
        }).start();
    }

    @Override
    public void onError() {
        try {
            // svgaGoDraw may be null, so it is checked before being hidden.
            if (fragment.svgaGoDraw != null)
                fragment.svgaGoDraw.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
