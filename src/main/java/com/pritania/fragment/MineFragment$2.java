/*
 * Rewards a completed share from the fragment. A per-day counter in shared preferences limits the
 * rewards, and each rewarded share credits a random score. The result then appears in a looping
 * dialog when ads are enabled, or in a plain dialog otherwise. Errors and cancels go straight to
 * the base listener.
 */
package com.pritania.fragment;

import android.content.Context;
import android.widget.Toast;

import com.pritania.model.ScoreModel;
import com.pritania.plugs.CallBack;
import com.pritania.plugs.share.UmShareListener;
import com.pritania.util.DialogUtil;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.utils.DateUtil;
import com.sw.basiclib.utils.SPUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Date;
import java.util.Random;

class MineFragment$2 extends UmShareListener {
    final MineFragment this$0;

    MineFragment$2(MineFragment fragment, Context context) {
        super(context);
        this.this$0 = fragment;
    }

    public void onResult(SHARE_MEDIA media) {
        // Shares are counted per day; rewards stop after the daily limit
        long shareCount = (Long) SPUtils.get(this.this$0.getActivity(), "share_count_app" + DateUtil.format("yyyyMMdd", new Date()), 0L);
        // Counts 0 through 4 pass, which allows five rewarded shares a day: at count 4 the share
        // is rewarded and 5 is stored, and the next share is refused.
        if (shareCount > 4L) {
            Toast.makeText(this.this$0.getActivity(), "今日分享已达上限~", 1).show();
        } else {
            SPUtils.put(this.this$0.getActivity(), "share_count_app" + DateUtil.format("yyyyMMdd", new Date()), shareCount + 1L);
            // nextInt(20) returns 0 to 19, so the score is 1 to 20.
            int score = (new Random()).nextInt(20) + 1;
            (new ScoreModel()).addScore(this.this$0.getContext(), ScoreModel.ID_ADD_SCORE_5, String.valueOf(score), ScoreModel.TYPE_SCORE_11, bean -> {
                if (AdConfig.OPEN_AD) {
                    DialogUtil.showLoopDialog(MineFragment$2.this.this$0.getActivity(), MineFragment$2.this.this$0.getFragmentManager(), bean.getRewardScore());
                } else {
                    try {
                        DialogUtil.showFreeDialog(MineFragment$2.this.this$0.getContext(), "分享成功 获得金币" + bean.getRewardScore(), "知道了", new CallBack() {
                            public void call(Object o) {
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });
            // The base onResult runs only on the rewarded path, after the score request has been
            // sent; a refused share stops at the toast.
            super.onResult(media);
        }
    }

    public void onError(SHARE_MEDIA media, Throwable throwable) {
        super.onError(media, throwable);
    }

    public void onCancel(SHARE_MEDIA media) {
        super.onCancel(media);
    }
}
