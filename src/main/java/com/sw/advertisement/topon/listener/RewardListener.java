/*
 * Handles the ad SDK's reward-video callbacks for one request. A loaded video is shown at once,
 * and once it starts the dialog is dismissed and the next video is preloaded. The eCPM is passed
 * to the waterfall-group helper. The SDK's onReward sets a flag and records stats and eCPM
 * reports. Closing then grants the reward through the callback only if that flag is set. Any load
 * or play error goes to rewardVideoError. It either retries the reward video in the next waterfall
 * group after 300 ms or falls back to an interstitial through TopOnPlug.
 */
package com.sw.advertisement.topon.listener;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;
import com.lanrotro.log.KLog;
import com.lanrotro.toast.ToastUtil;
import com.lanrotro.umeng.statistics.StatisticsHelper;
import com.sw.advertisement.topon.TopOnHelper;
import com.sw.advertisement.topon.TopOnPlug;
import com.sw.advertisement.topon.TopOnWaterfallFlowGroupHelper;
import com.sw.basiclib.advertisement.base.AdType;
import com.sw.basiclib.advertisement.cache.SpAdShowTimes;
import com.sw.basiclib.advertisement.cache.SpRetained;
import com.sw.basiclib.advertisement.cache.SpUserValue;
import com.sw.basiclib.advertisement.callback.RewardVideoAdCallBack;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.analysis.appstore.AppStoreTfHelper;
import com.sw.basiclib.analysis.ks_event.KsEventEnum;
import com.sw.basiclib.analysis.ks_event.KsEventReportHelper;
import com.sw.basiclib.analysis.reward_cpm_report.RewardCpmReportHelper;
import com.sw.basiclib.entity.RewardInfoBean;
import com.sw.basiclib.event.anim.AnimStatusEvent;
import com.sw.basiclib.event.base.EventBusHelper;
import com.sw.basiclib.utils.UserTypeHelper;
import com.sw.basiclib.widgets.loading.LoadingDialog;

public class RewardListener implements ATRewardVideoExListener {

    private final String TAG = getClass().getSimpleName();

    private LoadingDialog loadingDialog;
    private final ATRewardVideoAd mRewardVideoAd;
    private RewardVideoAdCallBack callback;
    private final Activity activity;
    /**
     * Set only in onReward and read on close, so closing before the reward is earned gives no
     * onReward.
     */
    private boolean isReward = false;
    private String rewardVideoAdPosId;
    private String interstitialAdPosId;
    private String scenarioId;

    public RewardListener(Activity activity, String rewardVideoAdPosId, String interstitialAdPosId,
                          String scenarioId, ATRewardVideoAd mRewardVideoAd, RewardVideoAdCallBack callback, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.mRewardVideoAd = mRewardVideoAd;
        this.callback = callback;
        this.loadingDialog = loadingDialog;
        this.rewardVideoAdPosId = rewardVideoAdPosId;
        this.interstitialAdPosId = interstitialAdPosId;
        this.scenarioId = scenarioId;
        isReward = false;
    }


    /**
     * A second play of the same ad repeats the first-play steps, except preloading and the
     * waterfall check, and shows the watch-to-earn toast.
     */
    @Override
    public void onRewardedVideoAdAgainPlayStart(ATAdInfo atAdInfo) {
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        if (callback != null) {
            callback.onAdShow();
        }
        ToastUtil.showWatchAd("看完视频领奖励");
    }

    @Override
    public void onRewardedVideoAdAgainPlayEnd(ATAdInfo atAdInfo) {
        if (callback != null) {
            callback.onAdComplete();
        }

    }

    @Override
    public void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo atAdInfo) {
        rewardVideoError(activity, rewardVideoAdPosId, interstitialAdPosId, callback, adError.getFullErrorInfo());

    }

    @Override
    public void onRewardedVideoAdAgainPlayClicked(ATAdInfo atAdInfo) {
        if (callback != null) {
            callback.onAdClicked();
        }
    }


    /**
     * 播过视频后再次观看
     */
    @Override
    public void onAgainReward(ATAdInfo atAdInfo) {
        // The again-reward is passed on straight away, without the isReward gate used for the
        // first play.
        Log.d(TAG, atAdInfo.toString());
        if (callback != null) {
            callback.onReward();
        }
    }


    @Override
    public void onRewardedVideoAdLoaded() {
        // Shows the ad the moment it loads, but only when an activity is held and the SDK reports
        // it ready.
        if (mRewardVideoAd != null) {
            if (activity != null) {
                if (mRewardVideoAd.isAdReady()) {
                    mRewardVideoAd.show(activity);
                }
            }
        }
    }


    @Override
    public void onRewardedVideoAdFailed(AdError adError) {
        rewardVideoError(activity, rewardVideoAdPosId, interstitialAdPosId, callback, adError.getFullErrorInfo());
    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        if (callback != null) {
            callback.onAdShow();
        }
        //加载第二个视频广告
        mRewardVideoAd.load();

        KLog.e("fuck==UserValue1:+" + SpUserValue.getUserValue());
        // This play's eCPM goes to the waterfall-group helper; the logs before and after record
        // the user value, which the check may change.
        TopOnWaterfallFlowGroupHelper.checkWaterfallFlowGroup(TopOnHelper.getEcpm(atAdInfo));
        KLog.e("fuck==UserValue2:" + SpUserValue.getUserValue());

    }

    @Override
    public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
        if (callback != null) {
            callback.onAdComplete();
        }
    }

    @Override
    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
        rewardVideoError(activity, rewardVideoAdPosId, interstitialAdPosId, callback, adError.getFullErrorInfo());
    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        EventBusHelper.post(new AnimStatusEvent(true));
        // The reward is given only if onReward fired before the close, so a video skipped early
        // gives nothing.
        if (callback != null && isReward) {
            callback.onReward();
        }
    }

    @Override
    public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
        if (callback != null) {
            callback.onAdClicked();
        }
    }

    @Override
    public void onReward(ATAdInfo atAdInfo) {
        Log.e(TAG, atAdInfo.toString());
        isReward = true;
        // The stats event name depends on whether this is the user's first day after registering.
        if (SpRetained.isRegisterFirstDay()) {
            StatisticsHelper.onEventObject(activity, "ad_reward");
        } else {
            StatisticsHelper.onEventObject(activity, "retained_ad_reward");
        }
        // The eCPM and show count are stored before the reward record is built from the same ad
        // info.
        SpAdShowTimes.setLastRewardCpm(TopOnHelper.getEcpm(atAdInfo));
        SpAdShowTimes.addRewardVideoShowTime();
        RewardInfoBean bean = new RewardInfoBean(String.valueOf(TopOnHelper.getEcpm(atAdInfo)), TopOnHelper.getAdn(atAdInfo), TopOnHelper.getRewardSegmentName(atAdInfo),
                String.valueOf(AdConfig.FIRST_OPEN_APP), UserTypeHelper.getUserType(), AdType.REWARD_VIDEO);
        RewardCpmReportHelper.addRewardCpmInfo(bean);
        AppStoreTfHelper.addRewardCpmInfo(bean);
        //快手新增广告打点
        KsEventReportHelper.apiReport(activity, KsEventEnum.WATCH_AD);
        // Cleared after the first reward, so this and earlier records carry true and later reward
        // and interstitial reports carry false.
        AdConfig.FIRST_OPEN_APP = false;
    }

    @Override
    public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {

    }

    @Override
    public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

    }


    /**
     * Every reward load or play error ends here.
     */
    private void rewardVideoError(Activity activity, String rewardVideoAdPosId, String interstitialAdPosId,
                                  RewardVideoAdCallBack rewardVideoAdCallBack, String error) {
        // While the helper reports another waterfall group, the reward video is requested again
        // after 300 ms with the same ids and callback.
        if (TopOnWaterfallFlowGroupHelper.checkNextWaterfallFlowGroup()) {
            new Handler().postDelayed(() -> TopOnPlug.getInstance().showRewardVideoAd(activity, rewardVideoAdPosId, interstitialAdPosId, scenarioId, rewardVideoAdCallBack), 300);
        } else {
            // With no group left, the animation event is posted and an interstitial is shown in
            // place of the video.
            EventBusHelper.post(new AnimStatusEvent(true));
            StatisticsHelper.onEvent(activity, "reward_error_show_insert");
            // The three flags match the order of InterstitialListener's retry call:
            // fromRewardVideo true, reportEcpm false, halfInsert true.
            TopOnPlug.getInstance().showInsertFullAd(activity, interstitialAdPosId, scenarioId, rewardVideoAdCallBack, true, false, true);
            // The callback gets the error after the interstitial fallback has been requested.
            if (rewardVideoAdCallBack != null) {
                rewardVideoAdCallBack.onError("load RewardVideo  AdError.message: " + error);
            }
        }

        KLog.e("fuck==load RewardVideo  AdError.message: " + error);
    }

}
