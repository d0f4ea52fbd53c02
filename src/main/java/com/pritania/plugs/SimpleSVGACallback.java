package com.pritania.plugs;

import com.opensource.svgaplayer.SVGACallback;
import com.pritania.util.log.KLog;

public class SimpleSVGACallback implements SVGACallback {
    @Override
    public void onPause() {
        KLog.e("--SVGAImageView--setCallback-onPause----");
    }

    @Override
    public void onFinished() {
        KLog.e("--SVGAImageView--setCallback-onFinished----");
    }

    @Override
    public void onRepeat() {
        KLog.e("--SVGAImageView--setCallback-onRepeat----");
    }

    @Override
    public void onStep(int i, double v) {
        KLog.e("--SVGAImageView--setCallback-onStep----");
    }
}
