// Stand-in for SVGAPlayer (com.opensource.svgaplayer), a renderer not rebuilt: reads the asset off the main thread and
// answers ParseCompletion on the main looper (onError when the asset is missing). Of the movie it decodes only its length:
// an SVGA 2 file is a zlib-deflated protobuf MovieEntity whose params (field 2) hold fps (3) and frames (4); an asset
// whose length can't be read (the blank placeholders) gets DEFAULT_FRAMES at DEFAULT_FPS. Images and sprites are not read.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.zip.InflaterInputStream;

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
                int[] length = movieLength(in);
                SVGAVideoEntity videoItem = new SVGAVideoEntity(length[1], length[0]);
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

    /** {fps, frames} of the movie in the stream, or the defaults when they can't be read. */
    private static int[] movieLength(InputStream in) {
        int[] length = {SVGAVideoEntity.DEFAULT_FPS, SVGAVideoEntity.DEFAULT_FRAMES};
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            InflaterInputStream movie = new InflaterInputStream(in);
            byte[] buffer = new byte[8192];
            for (int n; (n = movie.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            byte[] bytes = out.toByteArray();
            int[] read = length.clone();
            fields(bytes, 0, bytes.length, read, false);
            return read;
        } catch (Exception e) {
            return length;
        }
    }

    /** Walks the protobuf fields in bytes[from, to): MovieEntity's params (2), in them fps (3) and frames (4). */
    private static void fields(byte[] bytes, int from, int to, int[] length, boolean params) {
        int[] at = {from};
        while (at[0] < to) {
            int tag = (int) varint(bytes, at);
            int field = tag >>> 3;
            switch (tag & 7) {
                case 0:
                    long value = varint(bytes, at);
                    if (params && (field == 3 || field == 4) && value > 0) {
                        length[field - 3] = (int) value;
                    }
                    break;
                case 1:
                    at[0] += 8;
                    break;
                case 2:
                    int size = (int) varint(bytes, at);
                    if (!params && field == 2) {
                        fields(bytes, at[0], at[0] + size, length, true);
                    }
                    at[0] += size;
                    break;
                case 5:
                    at[0] += 4;
                    break;
                default:
                    throw new IllegalArgumentException("wire type " + (tag & 7));
            }
        }
        if (at[0] != to) {
            throw new IllegalArgumentException("truncated");
        }
    }

    private static long varint(byte[] bytes, int[] at) {
        long value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = bytes[at[0]++];
            value |= (long) (b & 0x7f) << shift;
            if (b >= 0) {
                return value;
            }
        }
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public interface PlayCallback {
        void onPlay(List<? extends File> file);
    }
}
