/*
 * Reacts to frames of an SVGA animation on the parent's fragment: it plays sounds at set frames,
 * starts a box scale animation and adds an active once per playback, and on finish hides the
 * animation and its background and posts a tab cover event. The fragment's runOne and runScaleBox
 * flags guard the one-time steps, and onFinished sets them back to true so the next playback
 * repeats them.
 */
package com.pritania.fragment;

import android.view.View;

import com.pritania.R;
import com.pritania.event.EventBusHelper;
import com.pritania.event.MainTabCoverEvent;
import com.pritania.model.ActiveModel;
import com.pritania.plugs.SimpleSVGACallback;
import com.pritania.util.AnimationUtil;
import com.pritania.util.MediaPlayerUtil;

class SvgaCallback extends SimpleSVGACallback {

    final FreeActiveSvgaCompletion parent;

    SvgaCallback(FreeActiveSvgaCompletion parent) {
        this.parent = parent;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onFinished() {
        super.onFinished();
        parent.fragment.svgaFreeActive.setVisibility(View.GONE);
        parent.fragment.vFreeBg.setVisibility(View.GONE);
        EventBusHelper.post(new MainTabCoverEvent(2));

        parent.fragment.runOne = true;

        parent.fragment.runScaleBox = true;

        parent.fragment.isCanClick = true;
    }

    @Override
    public void onStep(int i, double v) {
        if (i == 10) {
            MediaPlayerUtil.playMusic(parent.fragment.getContext(), R.raw.get_prize3);
        }
        if (i == 68) {
            MediaPlayerUtil.playMusic(parent.fragment.getContext(), R.raw.get_prize);
        }
        if (i == 90) {
            // The flag is cleared before the animation starts, so a repeated step at frame 90 does
            // not restart the scale.
            if (parent.fragment.runScaleBox) {
                parent.fragment.runScaleBox = false;
                parent.fragment.clActiveInfo.startAnimation(AnimationUtil.scaleBoxOne());
            }
        }
        if (i == 105) {
            if (parent.fragment.runOne) {
                parent.fragment.runOne = false;
                // Passes the active at parent.position and a callback that plays another prize
                // sound.
                ActiveModel.getInstance().addActiveCheckLogin(parent.fragment.getActivity(),
                        ActiveModel.TYPE_ACTIVE_MINE_VIDEO, parent.fragment.getActive(parent.position), true,
                        activeBean -> MediaPlayerUtil.playMusic(parent.fragment.getContext(), R.raw.get_prize2));
            }
        }
    }
}
