/*
 * Drives one auto-load reward video show from the SDK's callbacks. It hides the loading dialog
 * when playback starts, passes playback events on to the RewardVideoAdCallBack, and on the SDK's
 * reward event records eCPM, show counts and analytics events. The callback's onReward is held
 * back until the ad closes, and it fires only if the SDK's reward event came first, which the
 * isReward flag tracks. On a playback failure it either retries the reward video in the next
 * waterfall group or falls back to an interstitial on interstitialAdPosId.
 */
package com.sw.advertisement.topon.listener;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener;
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

public class AutoRewardListener extends ATRewardVideoAutoEventListener {

    private final String TAG = getClass().getSimpleName();

    private LoadingDialog loadingDialog;
    private RewardVideoAdCallBack callback;

    /**
     * Set by onReward and read on close; it stays false when the user closes before earning, and
     * the callback's onReward is then skipped.
     */
    private boolean isReward = false;

    private String rewardVideoAdPosId;
    private String interstitialAdPosId;

    private String scenarioId;

    private final Activity activity;

    public AutoRewardListener(Activity activity, String rewardVideoAdPosId, String interstitialAdPosId, String scenarioId, RewardVideoAdCallBack callback, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.callback = callback;
        this.loadingDialog = loadingDialog;
        this.rewardVideoAdPosId = rewardVideoAdPosId;
        this.interstitialAdPosId = interstitialAdPosId;
        this.scenarioId = scenarioId;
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
        ToastUtil.showWatchAd("看完视频领奖励");
        KLog.e("fuck==UserValue1:" + SpUserValue.getUserValue());

        // The eCPM of the playing ad goes to the waterfall group check, and the user value is
        // logged on both sides of that check for comparison.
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
        // An AnimStatusEvent(true) is posted on every close, rewarded or not.
        EventBusHelper.post(new AnimStatusEvent(true));
        if (isReward && callback != null) {
            callback.onReward();
        }
    }

    @Override
    public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
        callback.onAdClicked();
    }

    /**
     * 奖励回调
     */
    @Override
    public void onReward(ATAdInfo atAdInfo) {
        Log.e(TAG, atAdInfo.toString());
        isReward = true;
        //运营事件上报
        if (SpRetained.isRegisterFirstDay()) {
            StatisticsHelper.onEventObject(activity, "ad_reward");
        } else {
            StatisticsHelper.onEventObject(activity, "retained_ad_reward");
        }
        //事件上报
        SpAdShowTimes.setLastRewardCpm(TopOnHelper.getEcpm(atAdInfo));
        // Raises the reward-video show count once per reward event, not once per play start.
        SpAdShowTimes.addRewardVideoShowTime();
        // The record carries the eCPM, network name and segment name from the ad info, typed
        // REWARD_VIDEO, and the same object goes to both reports.
        RewardInfoBean rewardInfoBean = new RewardInfoBean(String.valueOf(TopOnHelper.getEcpm(atAdInfo)), TopOnHelper.getAdn(atAdInfo), TopOnHelper.getRewardSegmentName(atAdInfo), String.valueOf(AdConfig.FIRST_OPEN_APP), UserTypeHelper.getUserType(), AdType.REWARD_VIDEO);
        RewardCpmReportHelper.addRewardCpmInfo(rewardInfoBean);
        AppStoreTfHelper.addRewardCpmInfo(rewardInfoBean);
        //代码埋点 快手事件上报 激励视频观看
        KsEventReportHelper.apiReport(activity, KsEventEnum.WATCH_AD);
        // Cleared only after the record has read it, so only a reward that arrives while the flag
        // is still set is reported as a first-open reward.
        AdConfig.FIRST_OPEN_APP = false;
    }

    /**
     * The parameters shadow the fields of the same names, but scenarioId is still read from the
     * field.
     */
    private void rewardVideoError(Activity activity, String rewardVideoAdPosId, String interstitialAdPosId, RewardVideoAdCallBack callBack, String errorMsg) {
        //检查瀑布流分组后，是切换了分组
        if (TopOnWaterfallFlowGroupHelper.checkNextWaterfallFlowGroup()) {
            // When the helper reports a switch to another waterfall group, the same reward
            // placement is shown again after 300 ms, and the callback is not told of the failure.
            new Handler().postDelayed(() -> TopOnPlug.getInstance().showRewardVideoAd(activity, rewardVideoAdPosId, interstitialAdPosId, scenarioId, callBack), 300);
        } else {
            EventBusHelper.post(new AnimStatusEvent(true));
            StatisticsHelper.onEvent(activity, "reward_error_show_insert");
            // Otherwise the interstitial placement is shown with the flags true, false, true, and
            // the same callback is handed on to that show while also getting onError straight
            // away.
            TopOnPlug.getInstance().showInsertFullAd(activity, interstitialAdPosId, scenarioId, callBack, true, false, true);
            if (callBack != null) {
                callBack.onError("load RewardVideo  AdError.message: " + errorMsg);
            }
        }
        KLog.e("fuck==load RewardVideo  AdError.message: " + errorMsg);
    }
}
