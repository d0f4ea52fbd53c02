// Stand-in for SVGAPlayer (com.opensource.svgaplayer), a renderer not rebuilt: the animation callback.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
