// Stand-in for SVGAPlayer (com.opensource.svgaplayer), a renderer not rebuilt: a parsed movie's length (frames at fps).
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    static final int DEFAULT_FRAMES = 20;
    static final int DEFAULT_FPS = 20;

    private final int frames;
    private final int fps;

    SVGAVideoEntity(int frames, int fps) {
        this.frames = frames;
        this.fps = fps;
    }

    public int getFrames() {
        return frames;
    }

    public int getFPS() {
        return fps;
    }
}
