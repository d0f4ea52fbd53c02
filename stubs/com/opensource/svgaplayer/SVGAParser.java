// Stand-in for SVGAPlayer (com.opensource.svgaplayer), a renderer not rebuilt: reads the asset off the main thread and
// answers ParseCompletion on the main looper (onError when the asset is missing); the movie itself is not decoded.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.InputStream;
import java.util.List;

public class SVGAParser {
    private final Context mContext;

    public SVGAParser(Context context) {
        mContext = context;
    }

    public void decodeFromAssets(String name, ParseCompletion callback, PlayCallback playCallback) {
        if (mContext == null) {
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = mContext.getAssets().open(name)) {
                byte[] buffer = new byte[8192];
                while (in.read(buffer) != -1) {
                    // the stand-in only checks that the asset can be read
                }
                SVGAVideoEntity videoItem = new SVGAVideoEntity(SVGAVideoEntity.DEFAULT_FRAMES, SVGAVideoEntity.DEFAULT_FPS);
                main.post(() -> {
                    if (callback != null) {
                        callback.onComplete(videoItem);
                    }
                });
            } catch (Exception e) {
                main.post(() -> {
                    if (callback != null) {
                        callback.onError();
                    }
                });
            }
        }, "SVGAParser").start();
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public interface PlayCallback {
        void onPlay(List<? extends File> file);
    }
}
