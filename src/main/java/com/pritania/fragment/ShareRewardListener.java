/*
 * Grants coins after a successful share, then passes the share result on to the base listener. A
 * random score of 1 to 20 is sent through ScoreModel. When it succeeds, ball 7 is marked as done
 * if it was still unset and the fragment redraws all balls. The reward is then shown in either a
 * loop dialog or a plain dialog, depending on the ad flag.
 */
package com.pritania.fragment;

import android.content.Context;

import com.pritania.common.BallManager;
import com.pritania.model.ScoreModel;
import com.pritania.plugs.CallBack;
import com.pritania.plugs.share.UmShareListener;
import com.pritania.util.DialogUtil;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Random;

/**
 * 分享获取奖励
 */
class ShareRewardListener extends UmShareListener {
    final FreeFragment fragment;

    ShareRewardListener(FreeFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        // nextInt(20) yields 0 to 19, so the requested score is 1 to 20.
        int shareRewardScore = new Random().nextInt(20) + 1;
        new ScoreModel().addScore(fragment.getContext(), ScoreModel.ID_ADD_SCORE_5, shareRewardScore + "", ScoreModel.TYPE_SCORE_11, bean -> {
            // Only a 0 status is moved to 1, so repeated shares do not reset or advance the ball
            // again, and redraw happens only on that first change.
            if (BallManager.getInstance().getBallStatus(7) == 0) {
                BallManager.getInstance().saveBallStatus(7, 1);
                fragment.initAllBallStatus();
            }
            if (AdConfig.OPEN_AD) {
                DialogUtil.showLoopDialog(fragment.getActivity(), fragment.getFragmentManager(), bean.getRewardScore());
            } else {
                // With ads off, a plain confirmation with an empty callback is shown instead of
                // the loop dialog.
                DialogUtil.showFreeDialog(fragment.getContext(), "分享成功 获得金币" + bean.getRewardScore(), "知道了", new CallBack() {
                    @Override
                    public void call(Object o) {
                    }
                });
            }

        });

        // Runs right after the request is sent, not after its response, so the base listener's
        // handling comes before the reward dialog.
        super.onResult(platform);
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        super.onError(platform, t);
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        super.onCancel(platform);
    }
}
