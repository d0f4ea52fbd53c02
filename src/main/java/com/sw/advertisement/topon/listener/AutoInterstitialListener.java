/*
 * Reacts to the ad SDK's auto-load interstitial events for one show request. It closes the loading
 * dialog once the ad appears, passes show, click, completion and close on to the
 * RewardVideoAdCallBack, and records the eCPM of each display. The constructor flags choose the
 * path taken: reportEcpm sends the display into the reward-CPM reports, typed by halfInsert, and
 * otherwise into the other-CPM reports. fromRewardVideo decides whether a playback error only
 * shows a toast or retries the full-screen interstitial. The show, video-start and error handlers
 * share the loading dialog, and whichever runs first cancels it and clears the field so the later
 * ones skip it.
 */
package com.sw.advertisement.topon.listener;

import android.app.Activity;
import android.os.Handler;
import android.widget.Toast;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialAutoEventListener;
import com.lanrotro.log.KLog;
import com.lanrotro.toast.ToastUtil;
import com.sw.advertisement.topon.TopOnHelper;
import com.sw.advertisement.topon.TopOnPlug;
import com.sw.basiclib.advertisement.base.AdType;
import com.sw.basiclib.advertisement.callback.RewardVideoAdCallBack;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.analysis.appstore.AppStoreTfHelper;
import com.sw.basiclib.analysis.other_cpm_report.OtherCpmReportHelper;
import com.sw.basiclib.analysis.reward_cpm_report.RewardCpmReportHelper;
import com.sw.basiclib.entity.RewardInfoBean;
import com.sw.basiclib.utils.UserTypeHelper;
import com.sw.basiclib.widgets.loading.LoadingDialog;

public class AutoInterstitialListener extends ATInterstitialAutoEventListener {

    private LoadingDialog loadingDialog;
    private RewardVideoAdCallBack callBack;

    private final String adPosId;

    private Activity activity;

    private final String scenarioId;

    /**
     * True when this interstitial stands in for a reward video; on a playback error the user then
     * gets a toast and no retry is made.
     */
    private final boolean fromRewardVideo;

    private final boolean reportEcpm;

    /**
     * Chooses the half-screen type (INSERT, label CP) over the full-screen type (FULL_INSERT,
     * label QP) in the reward-CPM record.
     */
    private final boolean halfInsert;

    public AutoInterstitialListener(Activity activity, String adPosId, String scenarioId, RewardVideoAdCallBack callBack, LoadingDialog loadingDialog, boolean fromRewardVideo, boolean reportEcpm, boolean halfInsert) {
        this.callBack = callBack;
        this.loadingDialog = loadingDialog;
        this.activity = activity;
        this.adPosId = adPosId;
        this.scenarioId = scenarioId;
        this.fromRewardVideo = fromRewardVideo;
        this.reportEcpm = reportEcpm;
        this.halfInsert = halfInsert;
    }

    @Override
    public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
        if (callBack != null) {
            callBack.onAdClicked();
        }
    }

    @Override
    public void onInterstitialAdShow(ATAdInfo atAdInfo) {
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        if (callBack != null) {
            callBack.onAdShow();
        }
        if (reportEcpm) {
            AdType adType;
            String adTypeStr;
            if (halfInsert) {
                adType = AdType.INSERT;
                adTypeStr = "CP";
            } else {
                adType = AdType.FULL_INSERT;
                adTypeStr = "QP";
            }
            // The network name gets the CP suffix for both half-screen and full-screen types; the
            // first-open flag is only read here, not cleared.
            RewardInfoBean rewardInfoBean = new RewardInfoBean(String.valueOf(TopOnHelper.getEcpm(atAdInfo)), TopOnHelper.getAdn(atAdInfo) + "CP", adTypeStr, String.valueOf(AdConfig.FIRST_OPEN_APP), UserTypeHelper.getUserType(), adType);
            RewardCpmReportHelper.addRewardCpmInfo(rewardInfoBean);
            AppStoreTfHelper.addRewardCpmInfo(rewardInfoBean);
            // Only the full-screen kind shows the watch-to-earn toast.
            if (!halfInsert) {
                ToastUtil.showWatchAd("看完视频领奖励");
            }
        } else {
            // Without reportEcpm the eCPM goes to the other-CPM and app-store reports, always
            // typed INSERT whatever halfInsert says.
            OtherCpmReportHelper.addCpmInfo(String.valueOf(TopOnHelper.getEcpm(atAdInfo)), AdType.INSERT);
            AppStoreTfHelper.addOtherCpmInfo(String.valueOf(TopOnHelper.getEcpm(atAdInfo)), AdType.INSERT);
        }
    }

    @Override
    public void onInterstitialAdClose(ATAdInfo atAdInfo) {
        // Closing the interstitial counts as earning the reward, with no check that the video was
        // watched to the end.
        if (callBack != null) {
            callBack.onReward();
        }
    }

    @Override
    public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        if (callBack != null) {
            callBack.onAdShow();
        }
    }

    @Override
    public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
        if (callBack != null) {
            callBack.onAdComplete();
        }
    }

    /**
     * Counts the retries made on this instance; it changes only in the error path for ads that do
     * not stand in for a reward video.
     */
    private int mNewInsertErrorTimes = 0;

    @Override
    public void onInterstitialAdVideoError(AdError adError) {
        if (callBack != null) {
            // The caller gets onError here, before the retry-or-give-up logic below runs.
            callBack.onError(adError.getFullErrorInfo());
        }
        onInterstitialFullAdError(activity, adPosId, callBack, adError.getFullErrorInfo(), fromRewardVideo);
    }

    /**
     * 全屏插屏出错后提示或重试展示
     */
    private void onInterstitialFullAdError(Activity activity, String adPosId, RewardVideoAdCallBack callBack, String str, Boolean isRewardAd) {
        KLog.e("fuck==onInterstitialFullAdError==" + str);
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        if (isRewardAd) {
            com.sw.basiclib.utils.ToastUtil.showToast(activity, "亲亲广告看的太快了，暂时没有合适的广告呢，一会再试一下哦~", Toast.LENGTH_LONG);
        } else {
            // Two retries are allowed: errors with the counter at 0 and at 1 reschedule the show,
            // and the third error (counter at 2) is reported to the callback.
            if (mNewInsertErrorTimes >= 2) {
                if (callBack != null) {
                    callBack.onError(str);
                }
            } else {
                // The retry is posted 300 ms later on the Looper of the thread that created this
                // Handler, with the same position, scenario and flags as this show.
                new Handler().postDelayed(() -> TopOnPlug.getInstance().showInsertFullAd(activity, adPosId, scenarioId, callBack, isRewardAd, reportEcpm, halfInsert), 300);
            }
            mNewInsertErrorTimes++;
        }
    }
}
