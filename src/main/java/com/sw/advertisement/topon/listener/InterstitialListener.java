/*
 * Handles the ad SDK's interstitial callbacks for one show request. As soon as an ad loads it is
 * shown, and show, click, close and video events are forwarded to the RewardVideoAdCallBack. A
 * show also sends the ad's eCPM to the report helpers. The loading dialog is cancelled and nulled
 * on the first show, video start or error, so later events skip it. Load and video errors both go
 * to one handler, which either shows a toast or asks TopOnPlug again after 300 ms, at most twice
 * for this listener.
 */
package com.sw.advertisement.topon.listener;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialExListener;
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

public class InterstitialListener implements ATInterstitialExListener {

    private Activity activity;
    private RewardVideoAdCallBack callBack;
    private ATInterstitial mInterstitialAd;
    private LoadingDialog loadingDialog;
    private final String adPosId;
    private final String scenarioId;
    private final boolean fromRewardVideo;
    private final boolean reportEcpm;
    private final boolean halfInsert;
    /**
     * Counts the errors this listener has handled on the retry path; once it reaches 2, further
     * errors go to the callback instead of a new request.
     */
    private int mNewInsertErrorTimes = 0;

    /**
     * @param reportEcpm 是否按激励广告上报ecpm
     * @param halfInsert         是否是半插屏
     */
    public InterstitialListener(Activity activity, String adPosId, String scenarioId, ATInterstitial mInterstitialAd,
                                RewardVideoAdCallBack callBack, LoadingDialog loadingDialog,
                                boolean fromRewardVideo, boolean reportEcpm, boolean halfInsert) {
        this.activity = activity;
        this.mInterstitialAd = mInterstitialAd;
        this.callBack = callBack;
        this.loadingDialog = loadingDialog;
        this.adPosId = adPosId;
        this.scenarioId = scenarioId;
        this.fromRewardVideo = fromRewardVideo;
        this.reportEcpm = reportEcpm;
        this.halfInsert = halfInsert;
        mNewInsertErrorTimes = 0;
    }


    /**
     * Loading and showing are chained, so the ad is shown as soon as it is ready, but only while
     * an activity is held.
     */
    @Override
    public void onInterstitialAdLoaded() {
        if (activity != null) {
            if (mInterstitialAd != null && mInterstitialAd.isAdReady()) {
                mInterstitialAd.show(activity);
            }
        }
    }


    /**
     * 报错 自动仅请求下一个 最多2次
     */
    @Override
    public void onInterstitialAdLoadFail(AdError adError) {
        if (callBack != null) {
            callBack.onError(adError.getFullErrorInfo());
        }
        //自动加载下一个
        onInterstitialFullAdError(activity, adPosId, callBack, adError.getFullErrorInfo(), fromRewardVideo);
    }


    @Override
    public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
        if (callBack != null) {
            callBack.onAdClicked();
        }

    }

    /**
     * Cancelling the dialog here and in onInterstitialAdVideoStart closes it on whichever event
     * comes first; the callback may get onAdShow from both.
     */
    @Override
    public void onInterstitialAdShow(ATAdInfo atAdInfo) {
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        if (callBack != null) {
            callBack.onAdShow();
        }
        // With reportEcpm the show is reported as a reward-type record: a half interstitial uses
        // AdType.INSERT with location "CP", a full one FULL_INSERT with "QP", and the source is
        // the network name followed by "CP".
        if (reportEcpm) {
            AdType scenesAdType;
            String rewardLocation;
            String rewardSource = TopOnHelper.getAdn(atAdInfo) + "CP";
            if (halfInsert) {
                scenesAdType = AdType.INSERT;
                rewardLocation = "CP";
            } else {
                scenesAdType = AdType.FULL_INSERT;
                rewardLocation = "QP";
            }
            RewardInfoBean bean = new RewardInfoBean(String.valueOf(TopOnHelper.getEcpm(atAdInfo)), rewardSource, rewardLocation,
                    String.valueOf(AdConfig.FIRST_OPEN_APP), UserTypeHelper.getUserType(), scenesAdType);
            RewardCpmReportHelper.addRewardCpmInfo(bean);
            AppStoreTfHelper.addRewardCpmInfo(bean);
            // Only full-screen shows get the watch-to-earn toast.
            if (!halfInsert) {
                ToastUtil.showWatchAd("看完视频领奖励");
            }
        } else {
            // Without reportEcpm the same eCPM goes to the other-CPM reports, always typed as
            // INSERT.
            OtherCpmReportHelper.addCpmInfo(String.valueOf(TopOnHelper.getEcpm(atAdInfo)), AdType.INSERT);
            AppStoreTfHelper.addOtherCpmInfo(String.valueOf(TopOnHelper.getEcpm(atAdInfo)), AdType.INSERT);
        }
        KLog.e("fuck==onInterstitialAdShow");
    }

    /*用户关闭*/
    @Override
    public void onInterstitialAdClose(ATAdInfo atAdInfo) {
        // Closing is passed on as onReward, whether or not the video played to its end.
        if (callBack != null) {
            callBack.onReward();
        }
    }

    /*用户开始播放*/
    @Override
    public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        if (callBack != null) {
            callBack.onAdShow();
        }
        KLog.e("fuck==onInterstitialAdVideoStart");
    }


    /*用户播放结束*/
    @Override
    public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
        if (callBack != null) {
            callBack.onAdComplete();
        }

    }


    @Override
    public void onInterstitialAdVideoError(AdError adError) {
        if (callBack != null) {
            callBack.onError(adError.getFullErrorInfo());
        }
        // A playback error takes the same path as a load failure, after onError has already been
        // sent.
        onInterstitialFullAdError(activity, adPosId, callBack, adError.getFullErrorInfo(), fromRewardVideo);
    }


    /**
     * The Boolean isByGravityShow carries fromRewardVideo and picks between a toast and a delayed
     * re-request.
     */
    private void onInterstitialFullAdError(Activity activity, String adPosId, RewardVideoAdCallBack callback, String error, Boolean isByGravityShow) {
        KLog.e("fuck==onInterstitialFullAdError=" + error);
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        // For requests that came from a reward video, the user only sees a long toast: there is no
        // retry and the counter is not touched.
        if (isByGravityShow) {
            com.sw.basiclib.utils.ToastUtil.showToast(activity, "亲亲广告看的太快了，暂时没有合适的广告呢，一会再试一下哦~", Toast.LENGTH_LONG);
        } else {
            // Example: the first error finds the counter at 0 and retries, leaving 1. The second
            // error retries and leaves 2. The third finds 2 and reports the error to the callback.
            if (mNewInsertErrorTimes >= 2) {
                if (null != callback) {
                    callback.onError(error);
                }
            } else {
                // new Handler() uses the calling thread's Looper. After 300 ms the same position,
                // scenario, callback and flags are requested again.
                new Handler().postDelayed(() -> TopOnPlug.getInstance().showInsertFullAd(activity, adPosId, scenarioId, callback, isByGravityShow, reportEcpm, halfInsert), 300);
            }
            mNewInsertErrorTimes++;
        }

    }


    @Override
    public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {

    }

    @Override
    public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

    }
}
