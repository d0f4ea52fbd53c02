/*
 * Builds and shows the app's pop-up dialogs on a FragmentManager, either one passed in or the
 * support manager of a BaseActivity cast from the given context. Most methods create the dialog,
 * set whether back press or an outside touch may close it, attach a listener, add it under a tag
 * and commit while allowing state loss. Several methods drive reward loops: confirming plays a
 * rewarded video through AdManage, and the reward updates ScoreManager counters and submits coins
 * or activity points through ScoreModel or ActiveModel. That submission's callback then opens the
 * next loop dialog, so confirm, ad, reward and next dialog repeat until the user stops.
 * ScoreManager's watch and critical counters are shared state: they are read to build countdown
 * text and changed on each reward, while Constant.IS_SKIN chooses between the skin-prize and
 * coin-prize variants.
 */
package com.pritania.util;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.activity.MainActivity;
import com.pritania.advertisement.AdManage;
import com.pritania.common.ScoreManager;
import com.pritania.config.Constant;
import com.pritania.core.login.LoginDisclaimerDialog;
import com.pritania.core.raffle_pool.bean.RafflePoolLastDrawRecordBean;
import com.pritania.core.raffle_pool.dialog.RafflePoolOpenPrizeDialog;
import com.pritania.core.user.dialog.BindingAlertDialog;
import com.pritania.core.user.dialog.BindingDialog;
import com.pritania.core.user.dialog.BindingReplaceDialog;
import com.pritania.core.user.entity.AccountBean;
import com.pritania.core.zero_bidding.dialog.ZeroBiddingDialog;
import com.pritania.core.zero_bidding.dialog.ZeroBiddingFailureDialog;
import com.pritania.core.zero_bidding.dialog.ZeroBiddingFailureMoreDialog;
import com.pritania.core.zero_bidding.dialog.ZeroBiddingSuccessDialog;
import com.pritania.core.zero_bidding.dialog.ZeroBiddingSuccessMoreDialog;
import com.pritania.core.zero_bidding.dialog.ZeroBiddingTipsDialog;
import com.pritania.core.zero_bidding.entity.OutBiddingInfo;
import com.pritania.core.zero_bidding.entity.ZeroBiddingSuccess;
import com.pritania.dialog.ChoiceSkinDialog;
import com.pritania.dialog.ClockInChangeSkinDialog;
import com.pritania.dialog.CompoundFailDialog;
import com.pritania.dialog.Critical30PrizeDialog;
import com.pritania.dialog.CriticalPrizeDialog;
import com.pritania.dialog.DisclaimerDialog;
import com.pritania.dialog.DrawRecordDialog;
import com.pritania.dialog.DrawResultDialog;
import com.pritania.dialog.DrawResultLongDialog;
import com.pritania.dialog.EmulatorDialog;
import com.pritania.dialog.EnsureExchangeDialog;
import com.pritania.dialog.ExitAppTipDialog;
import com.pritania.dialog.ExitCriticalExchangeDialog;
import com.pritania.dialog.ExitRankingDialog;
import com.pritania.dialog.ExitRankingInTenDialog;
import com.pritania.dialog.FreeCarRunNoticeDialog;
import com.pritania.dialog.FriendHelpListDialog;
import com.pritania.dialog.GameDialog;
import com.pritania.dialog.GetActiveDialog;
import com.pritania.dialog.GiveUpSupOneLine;
import com.pritania.dialog.GiveUpSupSignInDialog;
import com.pritania.dialog.InviteDialog;
import com.pritania.dialog.InviteInfoDialog;
import com.pritania.dialog.InviteListDialog;
import com.pritania.dialog.LoopCriticalDialog;
import com.pritania.dialog.NewRankingRushResultDialog;
import com.pritania.dialog.NewScoreChangeTipDialog;
import com.pritania.dialog.OpenNotificationDialog;
import com.pritania.dialog.PropertyDialog;
import com.pritania.dialog.QuitDialog;
import com.pritania.dialog.Ranking20PrizeDialog;
import com.pritania.dialog.RankingCopyDialog;
import com.pritania.dialog.RankingEndDialog;
import com.pritania.dialog.RankingHelpDialog;
import com.pritania.dialog.RankingHelpResultDialog;
import com.pritania.dialog.RankingHistoryDialog;
import com.pritania.dialog.RankingRemindDialog;
import com.pritania.dialog.RankingResultDialog;
import com.pritania.dialog.RankingRushDialog;
import com.pritania.dialog.RankingTimeOutDialog;
import com.pritania.dialog.RankingUnder20Dialog;
import com.pritania.dialog.RankingUpDialog;
import com.pritania.dialog.RankingUseRushCardDialog;
import com.pritania.dialog.RankingUseRushCardRemindDialog;
import com.pritania.dialog.RuleDialog;
import com.pritania.dialog.SVGADialog;
import com.pritania.dialog.ScoreChangeTipDialog;
import com.pritania.dialog.ScoreExchangeDialog;
import com.pritania.dialog.SignInDialog;
import com.pritania.dialog.SignInResultDialog;
import com.pritania.dialog.SimpleAlertDialog;
import com.pritania.dialog.SimpleTipDialog;
import com.pritania.dialog.SupSignInResultDialog;
import com.pritania.dialog.SvgaDrawResultDialog;
import com.pritania.dialog.UseRushCardDialog;
import com.pritania.dialog.WarnRankingStrongDialog;
import com.pritania.entity.ActiveBean;
import com.pritania.entity.DrawRecordBean;
import com.pritania.entity.DrawResultItemBean;
import com.pritania.entity.FriendHelpBean;
import com.pritania.entity.GetHitBean;
import com.pritania.entity.Product;
import com.pritania.entity.PropertyBean;
import com.pritania.entity.ScoreBean;
import com.pritania.entity.SignResultBean;
import com.pritania.entity.TowerPopEntity;
import com.pritania.model.ActiveModel;
import com.pritania.model.ScoreModel;
import com.pritania.plugs.CallBack;
import com.pritania.plugs.Callable;
import com.pritania.plugs.SimpleListener;
import com.pritania.plugs.login.ThreePlatformUserInfoEntity;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;

import java.util.List;

/**
 * Holds only static helpers and no fields, so every call stands alone and any state between calls
 * lives in ScoreManager, ScoreModel, ActiveModel and the dialogs themselves.
 */
public class DialogUtil {
    /**
     * Shows a GameDialog the caller has already built. Cancelability and listeners are left
     * exactly as the caller set them, and the dialog is added under the tag "game_dialog".
     */
    public static void showGameDialog(FragmentManager fragmentManager, GameDialog gameDialog) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Adding with a tag and no container id attaches the fragment without putting it in any
        // layout. The dialog then appears in its own window.
        fragmentTransaction.add(gameDialog, "game_dialog");
        // commitAllowingStateLoss does not throw when the activity has already saved its state,
        // for example while it is going to the background. The cost is that the added dialog can
        // be missing after the activity is recreated. Every helper here commits this way except
        // showNotificationDialog.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The BaseActivity cast sits inside the try, so a context of any other type only prints a
     * stack trace. In that case no dialog appears and the listener is never called.
     */
    public static void showEmulatorDialog(Context context, EmulatorDialog.Listener l) {
        EmulatorDialog noChanceDialog = new EmulatorDialog();
        // With cancelable false, back press and an outside touch do not close the dialog, so it
        // can only end through its own buttons.
        noChanceDialog.setCancelable(false);
        noChanceDialog.setListener(l);
        try {
            FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
            // "free_dialog" is also the tag used by showFreeDialog, so a tag lookup cannot tell
            // these two dialogs apart.
            fragmentTransaction.add(noChanceDialog, "free_dialog");
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * There is no null check on fragmentManager here, unlike showClockInChangeSkinDialog, so a
     * null manager throws NullPointerException at beginTransaction. The rule text is passed
     * straight to the dialog's constructor.
     */
    public static void showRuleDialog(FragmentManager fragmentManager, String rule) {
        RuleDialog ruleDialog = new RuleDialog(rule);
        ruleDialog.setCancelable(false);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(ruleDialog, "rule");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Non-cancelable, so the user has to answer through the buttons that
     * RankingRemindDialog.Listener receives. The title, sign-up amount and button text are passed
     * to the constructor unchanged.
     */
    public static void showRankingRemindDialog(BaseActivity mActivity, String title, String singUpAmount, String button, RankingRemindDialog.Listener l) {
        RankingRemindDialog rankingRemindDialog = new RankingRemindDialog(title, singUpAmount, button);
        rankingRemindDialog.setCancelable(false);
        rankingRemindDialog.setListener(l);
        FragmentTransaction fragmentTransaction = mActivity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(rankingRemindDialog, "RankingRemind");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Cancelable and without a listener, so the caller is not told when the user closes it. The
     * code string goes to the dialog as given.
     */
    public static void showRankingCopyDialog(BaseActivity mActivity, String code) {
        RankingCopyDialog rankingCopyDialog = new RankingCopyDialog(code);
        rankingCopyDialog.setCancelable(true);
        FragmentTransaction fragmentTransaction = mActivity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(rankingCopyDialog, "RankingCopy");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Cancelable, without a listener, and shows the title and time strings passed in. The caller
     * gets no callback when it closes.
     */
    public static void showRankingTimeOutDialog(BaseActivity mActivity, String title, String time) {
        RankingTimeOutDialog rankingTimeOutDialog = new RankingTimeOutDialog(title, time);
        rankingTimeOutDialog.setCancelable(true);
        FragmentTransaction fragmentTransaction = mActivity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(rankingTimeOutDialog, "RankingTimeOut");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Non-cancelable but with no listener attached, so any way to close it has to come from inside
     * RankingRushDialog itself.
     */
    public static void showRankingRushDialog(BaseActivity mActivity, String myRankId, String nickName, String tips, String invite) {
        RankingRushDialog rankingRushDialog = new RankingRushDialog(myRankId, nickName, tips, invite);
        rankingRushDialog.setCancelable(false);
        FragmentTransaction fragmentTransaction = mActivity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(rankingRushDialog, "RankingRush");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Unlike showRankingRushDialog, this takes the rank as an int and attaches a listener. It can
     * also be closed by back press.
     */
    public static void showRankingHelpDialog(BaseActivity mActivity, int myCurrentRankId, String nickName, String invite, String hint, RankingHelpDialog.Listener l) {
        RankingHelpDialog rankingHelpDialog = new RankingHelpDialog(myCurrentRankId, nickName, invite, hint);
        rankingHelpDialog.setCancelable(true);
        rankingHelpDialog.setListener(l);
        FragmentTransaction fragmentTransaction = mActivity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(rankingHelpDialog, "RankingHelp");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Passes the rank id, both user strings and both title strings to the dialog in constructor
     * order. The dialog is cancelable and has no listener.
     */
    public static void showRankingHelpResultDialog(BaseActivity mActivity, int myRankId, String rankUser, String upRankUser, String myRankTitle, String myRequestRankTitle) {
        RankingHelpResultDialog rankingHelpResultDialog = new RankingHelpResultDialog(myRankId, rankUser, upRankUser, myRankTitle, myRequestRankTitle);
        rankingHelpResultDialog.setCancelable(true);
        FragmentTransaction fragmentTransaction = mActivity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(rankingHelpResultDialog, "RankingHelpResult");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Non-cancelable, so the OnKnowCallBack passed in is the caller's only signal that the user
     * read the last-rank value.
     */
    public static void showRankingHistoryDialog(BaseActivity mActivity, double lastRank, RankingHistoryDialog.OnKnowCallBack onKnowListener) {
        RankingHistoryDialog rankingHistoryDialog = new RankingHistoryDialog(lastRank);
        rankingHistoryDialog.setCancelable(false);
        rankingHistoryDialog.setOnnKnowListener(onKnowListener);
        FragmentTransaction fragmentTransaction = mActivity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(rankingHistoryDialog, "RankingHistory");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Returns without doing anything when fragmentManager is null, so callers that have no manager
     * yet just skip the dialog.
     */
    public static void showClockInChangeSkinDialog(FragmentManager fragmentManager, ClockInChangeSkinDialog.LeaveCallBack leaveCallBack) {
        if (fragmentManager == null) {
            return;
        }
        ClockInChangeSkinDialog clockInChangeSkinDialog = new ClockInChangeSkinDialog();
        clockInChangeSkinDialog.setCancelable(false);
        clockInChangeSkinDialog.setLeaveCallBack(leaveCallBack);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // An empty tag is shared by many helpers in this class, so findFragmentByTag cannot single
        // this dialog out.
        fragmentTransaction.add(clockInChangeSkinDialog, "");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Shows the "立即翻倍" tip with empty content, passing drawRatio as the amount to show. It does
     * nothing when fragmentManager is null, and the caller's listener handles both buttons.
     */
    public static void showDoubleKillDialog(FragmentManager fragmentManager, double drawRatio, ScoreChangeTipDialog.Listener l) {
        if (fragmentManager == null) {
            return;
        }

        // Arguments in order are the button label, the content line, the false flag and the ratio
        // shown. The five-argument overload further down adds a critical flag.
        ScoreChangeTipDialog scoreChangeTipDialog = new ScoreChangeTipDialog("立即翻倍", "", false, drawRatio);
        scoreChangeTipDialog.setCancelable(false);
        scoreChangeTipDialog.setListener(l);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(scoreChangeTipDialog, "");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Adapter overload that turns the plain CallBack into a ScoreChangeTipDialog.Listener. Confirm
     * forwards to the callback and cancel does nothing.
     */
    public static void showDoubleKillDialog(FragmentManager fragmentManager, double drawRatio, CallBack callBack) {
        showDoubleKillDialog(fragmentManager, drawRatio, new ScoreChangeTipDialog.Listener() {
            @Override
            public void onConfirm() {
                // Calls the callback with null and never checks it first, so a null callBack
                // throws when the user confirms.
                callBack.call(null);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Coin reward loop. It shows the last reward with a countdown to the next "超暴击" bonus, and on
     * confirm it plays a rewarded video, credits new coins and reopens itself with the new amount.
     * Each round is a new dialog instance, and the chain ends only when the user cancels or no
     * reward callback arrives.
     */
    public static void showLoopDialog(Activity activity, FragmentManager fragmentManager, double lastGetScore) {
        String content = "";
        // res is the position inside the current block of ten watches. For example, 23 watches
        // give res 3.
        long res = ScoreManager.getInstance().getTimes(activity) % 10;
        boolean isGetCriticalHit = false;
        // In skin mode the countdown text stays empty and the critical flag stays false, so the
        // dialog shows neither.
        if (!Constant.IS_SKIN) {
            isGetCriticalHit = res == 0;
            // The countdown is 10 minus res. With 23 watches it reads 7; with exactly 20 it reads
            // 10, which is also the case where isGetCriticalHit becomes true.
            content = String.format("再观看%d次将获得<font color=\"#FF0000\">“超暴击”</font>金币", 10 - res);
        }
        // This guard comes after the counter read and message formatting above, so the activity is
        // used by getTimes before it is checked for null.
        if (fragmentManager == null || activity == null) {
            return;
        }
        boolean finalIsGetCriticalHit = isGetCriticalHit;
        // The button label is "继续获得". The amount shown is lastGetScore from the previous round,
        // and finalIsGetCriticalHit tells the dialog whether the watch count has just completed a
        // block of ten.
        ScoreChangeTipDialog scoreChangeTipDialog = new ScoreChangeTipDialog("继续获得金币", content, false, lastGetScore, finalIsGetCriticalHit);
        scoreChangeTipDialog.setCancelable(false);
        scoreChangeTipDialog.setListener(new ScoreChangeTipDialog.Listener() {
            @Override
            public void onConfirm() {
                // The rewarded-video callback runs only when the ad reports a reward. Closing the
                // ad early credits nothing and opens no new dialog.
                AdManage.getInstance().showRewardVideoAd(activity, new RewardVideoAdCallBackImpls() {
                    @Override
                    public void onReward() {
                        // The count has to go up before the check below so that the reward that
                        // completes a block gets the bonus. If addTimes brings the count from 9 to
                        // 10, that round pays triple.
                        ScoreManager.getInstance().addTimes(activity);
                        double s = ScoreManager.getInstance().addRandomScore(activity);
                        //1-10次为普通，第10次为超暴击，之后为普通循环
                        if (ScoreManager.getInstance().getTimes(activity) > 0 && ScoreManager.getInstance().getTimes(activity) % 10 == 0) {
                            // Example: a random score of 12.5 becomes 37.5 on the tenth, twentieth
                            // and later multiples.
                            s *= 3;
                        }
                        ScoreModel scoreModel = new ScoreModel();
                        // s may be reassigned above, so the lambda captures this effectively final
                        // copy instead.
                        double finalS = s;
                        // The amount is sent as String.valueOf(s), so 37.5 goes out as "37.5". The
                        // coin sound and the next dialog wait until ScoreModel's callback fires.
                        scoreModel.addScore(activity, ScoreModel.ID_ADD_SCORE_4, String.valueOf(s), ScoreModel.TYPE_SCORE_1, bean -> {
                            MediaPlayerUtil.playMusic(activity, R.raw.base_coin_drop);
                            // Recursing with finalS makes the next dialog display the amount just
                            // credited, including any tripling.
                            showLoopDialog(activity, fragmentManager, finalS);
                        });

                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(scoreChangeTipDialog, "");
        fragmentTransaction.commitAllowingStateLoss();
    }


    /**
     * 循环看视频获得更多活跃
     */
    public static void showActiveLoopDialog(Activity activity, FragmentManager fragmentManager, int lastGetActive) {
        // Activity-point version of the reward loop, with no counter and no bonus. It returns at
        // once if either argument is null, which also ends a running chain.
        if (fragmentManager == null || activity == null) {
            return;
        }
        // The content line is empty and lastGetActive is the amount shown. No countdown text is
        // built here.
        ScoreChangeTipDialog scoreChangeTipDialog = new ScoreChangeTipDialog("继续获得活跃度", "", false, lastGetActive);
        scoreChangeTipDialog.setCancelable(false);
        scoreChangeTipDialog.setListener(new ScoreChangeTipDialog.Listener() {
            @Override
            public void onConfirm() {
                AdManage.getInstance().showRewardVideoAd(activity, new RewardVideoAdCallBackImpls() {
                    @Override
                    public void onReward() {
                        // Each rewarded view adds exactly 1 point of type
                        // TYPE_SCORE_WELFARE_VIDEO, whatever lastGetActive was. The cast fixes the
                        // lambda's target type as Callable<ActiveBean>.
                        ActiveModel.getInstance().addActiveCheckLogin(activity, ActiveModel.TYPE_SCORE_WELFARE_VIDEO,
                                1, true, (Callable<ActiveBean>) b -> {
                                    // The next round always displays 1 because that is the amount
                                    // the call above just added.
                                    showActiveLoopDialog(activity, fragmentManager, 1);
                                });
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(scoreChangeTipDialog, "");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Returns the instance it added, so the caller can keep working with it after the transaction
     * is committed. It is non-cancelable, so agreement is reported only through onAgreeListener.
     */
    public static DisclaimerDialog showDisclaimerDialog(FragmentManager fragmentManager, DisclaimerDialog.OnAgreeListener onAgreeListener) {
        DisclaimerDialog disclaimerDialog = new DisclaimerDialog();
        disclaimerDialog.setCancelable(false);
        disclaimerDialog.setOnAgreeListener(onAgreeListener);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(disclaimerDialog, "");
        fragmentTransaction.commitAllowingStateLoss();
        return disclaimerDialog;
    }

    /**
     * Same pattern as showDisclaimerDialog, but it builds an ExitAppTipDialog that takes
     * DisclaimerDialog's OnAgreeListener type. It returns the added instance.
     */
    public static ExitAppTipDialog showExitAppTipDialog(FragmentManager fragmentManager, DisclaimerDialog.OnAgreeListener onAgreeListener) {
        ExitAppTipDialog disclaimerDialog = new ExitAppTipDialog();
        disclaimerDialog.setCancelable(false);
        disclaimerDialog.setOnAgreeListener(onAgreeListener);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(disclaimerDialog, "");
        fragmentTransaction.commitAllowingStateLoss();
        return disclaimerDialog;
    }

    /**
     * Non-cancelable, so the caller's OnGiveUpListener is the only way to learn the user's answer.
     */
    public static void showGiveUpSupSignInDialog(FragmentManager fragmentManager, GiveUpSupSignInDialog.OnGiveUpListener onGiveUpListener) {
        GiveUpSupSignInDialog giveUpSupSignInDialog = new GiveUpSupSignInDialog();
        giveUpSupSignInDialog.setCancelable(false);
        giveUpSupSignInDialog.setListener(onGiveUpListener);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(giveUpSupSignInDialog, "");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Shows a one-button tip with an empty sub line. Confirm calls callBack with an empty string,
     * and a null callBack is skipped safely.
     */
    public static void showFreeDialog(Context context, String content, String button, CallBack callBack) {
        SimpleTipDialog simpleTipDialog = new SimpleTipDialog(content, "", button);
        simpleTipDialog.setCancelable(false);
        simpleTipDialog.setListener(new SimpleTipDialog.Listener() {
            @Override
            public void onConfirm() {
                if (callBack != null) {
                    callBack.call("");
                }
            }

            @Override
            public void onCancel() {

            }
        });
        // The cast is inside the try, so a context that is not a BaseActivity only prints a stack
        // trace and shows nothing.
        try {
            FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(simpleTipDialog, "free_dialog");
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirm plays a rewarded video and calls callBack with null only when the reward is granted.
     * Cancel does nothing.
     */
    public static void showSimpleAdDialog(Context context, String content, String sub, String button, CallBack callBack) {
        SimpleTipDialog simpleTipDialog = new SimpleTipDialog(content, sub, button);
        simpleTipDialog.setCancelable(false);
        simpleTipDialog.setListener(new SimpleTipDialog.Listener() {
            @Override
            public void onConfirm() {
                // The context is cast twice, to Activity here and to BaseActivity further down.
                // Neither cast is guarded, so a context of the wrong type throws
                // ClassCastException to the caller.
                AdManage.getInstance().showRewardVideoAd((Activity) context, new RewardVideoAdCallBackImpls() {
                    @Override
                    public void onReward() {
                        // callBack is not null-checked here, unlike in showFreeDialog.
                        callBack.call(null);
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(simpleTipDialog, "simple_dialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Returns the added LoginDisclaimerDialog. Since it is non-cancelable, the user's decision
     * arrives only through loginOnAgreeListener.
     */
    public static LoginDisclaimerDialog showLoginDisclaimerDialog(FragmentManager fragmentManager, LoginDisclaimerDialog.LoginOnAgreeListener loginOnAgreeListener) {
        LoginDisclaimerDialog loginDisclaimerDialog = new LoginDisclaimerDialog();
        loginDisclaimerDialog.setCancelable(false);
        loginDisclaimerDialog.setLoginOnAgreeListener(loginOnAgreeListener);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(loginDisclaimerDialog, "");
        fragmentTransaction.commitAllowingStateLoss();
        return loginDisclaimerDialog;
    }

    /**
     * Non-cancelable and without a listener. The returned instance is the caller's handle for
     * anything done with it later.
     */
    public static ScoreExchangeDialog showScoreExchangeDialog(FragmentManager fragmentManager) {
        ScoreExchangeDialog scoreExchangeDialog = new ScoreExchangeDialog();
        scoreExchangeDialog.setCancelable(false);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(scoreExchangeDialog, "");
        fragmentTransaction.commitAllowingStateLoss();
        return scoreExchangeDialog;
    }

    /**
     * Opening tip for the counted coin loop. The countdown text is fixed when the dialog is built,
     * so it shows the count as of opening time, and rewards go through the same tripling rule and
     * then hand over to showLoopDialog.
     */
    public static void showGetScoreDialog(BaseActivity context, String content) {
        // Same block position as in showLoopDialog. For example, 37 watches give res 7 and a
        // message saying 3 more.
        long res = ScoreManager.getInstance().getTimes(context) % 10;
        String msg = "";
        if (!Constant.IS_SKIN) {
            msg = String.format("再观看%d次将获得<font color=\"#FF0000\">“超暴击”</font>金币", 10 - res);
        }
        // The button text passed is empty, so the dialog shows its own default button.
        SimpleTipDialog simpleTipDialog = new SimpleTipDialog(content, msg, "");
        simpleTipDialog.setCancelable(false);
        simpleTipDialog.setListener(new SimpleTipDialog.Listener() {
            @Override
            public void onConfirm() {
                AdManage.getInstance().showRewardVideoAd(context, new RewardVideoAdCallBackImpls() {
                    @Override
                    public void onReward() {
                        // The increment comes first so that the check below sees the count that
                        // includes this reward.
                        ScoreManager.getInstance().addTimes(context);
                        double s = ScoreManager.getInstance().addRandomScore(context);
                        //1-10次为普通，第10次为超暴击，之后为普通循环
                        if (ScoreManager.getInstance().getTimes(context) > 0 && ScoreManager.getInstance().getTimes(context) % 10 == 0) {
                            s *= 3;
                        }
                        ScoreModel scoreModel = new ScoreModel();
                        double finalS = s;
                        // Once the coins are credited, the coin sound plays and the loop continues
                        // through the FragmentManager version of showLoopDialog, using this
                        // activity's manager.
                        scoreModel.addScore(context, ScoreModel.ID_ADD_SCORE_4, String.valueOf(s), ScoreModel.TYPE_SCORE_1, bean -> {
                            MediaPlayerUtil.playMusic(context, R.raw.base_coin_drop);
                            showLoopDialog(context, context.getSupportFragmentManager(), finalS);
                        });
                    }
                });
            }

            @Override
            public void onCancel() {
            }
        });
        // "score_dialog" is also used by showGetScoreDialog's other overload and by
        // showGetActiveDialog.
        FragmentTransaction fragmentTransaction = context.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(simpleTipDialog, "score_dialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Accepts only MainActivity because both buttons call MainActivity methods. Cancel runs
     * reportTimesAndQuit and confirm runs handleVideo.
     */
    public static void showQuitDialog(MainActivity context) {
        QuitDialog quitDialog = new QuitDialog();
        // Cancelable, so back press can also close this dialog. Whether that reaches the
        // listener's onCancel depends on QuitDialog.
        quitDialog.setCancelable(true);
        quitDialog.setListener(new QuitDialog.Listener() {
            @Override
            public void onCancel() {
                context.reportTimesAndQuit();
            }

            @Override
            public void onConfirm() {
                context.handleVideo();
            }
        });
        FragmentTransaction fragmentTransaction = context.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(quitDialog, "");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Passes the caller's listener through unchanged. The "simple_dialog" tag is shared with
     * showSimpleAdDialog, and the cast is not wrapped in a try.
     */
    public static void showSimpleTipDialog(Context context, String content, String sub, String button, SimpleTipDialog.Listener listener) {
        SimpleTipDialog simpleTipDialog = new SimpleTipDialog(content, sub, button);
        simpleTipDialog.setCancelable(false);
        simpleTipDialog.setListener(listener);
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(simpleTipDialog, "simple_dialog");
        fragmentTransaction.commitAllowingStateLoss();
    }


    /**
     * 滞留循环观看获得更多活跃
     */
    public static void showQuitActiveLoopDialog(Activity activity, FragmentManager fragmentManager, int lastGetActive) {
        // Retention version of the activity loop. Either argument being null stops the chain
        // silently.
        if (fragmentManager == null || activity == null) {
            return;
        }
        // Shows "继续获得" with the fixed sub line "点击后继续观看广告", and lastGetActive as the displayed
        // amount.
        ScoreChangeTipDialog scoreChangeTipDialog = new ScoreChangeTipDialog("继续获得", "点击后继续观看广告", false, lastGetActive);
        scoreChangeTipDialog.setCancelable(false);
        scoreChangeTipDialog.setListener(new ScoreChangeTipDialog.Listener() {
            @Override
            public void onConfirm() {
                AdManage.getInstance().showRewardVideoAd(activity, new RewardVideoAdCallBackImpls() {
                    @Override
                    public void onReward() {
                        // The first rewarded round credits the full lastGetActive of type
                        // TYPE_ACTIVE_DETAINMENT. For example, opening with 5 adds 5 points on the
                        // first reward.
                        ActiveModel.getInstance().addActiveCheckLogin(activity, ActiveModel.TYPE_ACTIVE_DETAINMENT,
                                lastGetActive, true, (Callable<ActiveBean>) b -> {
                                    // Later rounds reopen with 1, so after the first reward each
                                    // further reward adds 1 point. Starting at 5 gives the
                                    // sequence 5, 1, 1 and so on.
                                    showQuitActiveLoopDialog(activity, fragmentManager, 1);
                                });
                    }
                });

            }

            @Override
            public void onCancel() {

            }
        });
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(scoreChangeTipDialog, "");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 回弹提示/激励视频成功后提示
     *
     * @param context BaseActivity
     * @param content 刮出的金币数量
     * @param button  知道了/继续获得
     */
    public static void showGetScoreDialog(BaseActivity context, String content, String button) {
        // msg is assigned on both branches below before it is used, so it needs no initial value.
        String msg;
        if (Constant.IS_SKIN) {
            // res is the position within the current block of ten critical views. The block of
            // thirty is computed separately below.
            long res = ScoreManager.getInstance().getCriticalTimes(context) % 10;
            if (ScoreManager.getInstance().getHitRecordBean(context) == null) {
                // Without a hit record, the first ten views of each thirty, remainders 0 to 9,
                // count down to a "热门皮肤". The >=0 test keeps a negative remainder out of this
                // case.
                if (ScoreManager.getInstance().getCriticalTimes(context) % 30 < 10 && ScoreManager.getInstance().getCriticalTimes(context) % 30 >= 0) {
                    // Example: 4 critical views give res 4 and remainder 4, so the message says 6
                    // more.
                    msg = String.format("再观看%d次将直接获得<font color=\"#FF0000\">“热门皮肤”</font>", 10 - res);
                } else {
                    // Remainders 10 to 29 count down to the end of the thirty-block. For example,
                    // 14 views give 16 more and 29 views give 1 more.
                    msg = String.format("再观看%d次将直接获得<font color=\"#FF0000\">“限量皮肤”</font>", 30 - (ScoreManager.getInstance().getCriticalTimes(context) % 30));
                }
            } else {
                // Once a hit record exists, the message always shows the thirty-block countdown.
                // For example, 4 views give 26 more.
                msg = String.format("再观看%d次将直接获得<font color=\"#FF0000\">“限量皮肤”</font>", 30 - (ScoreManager.getInstance().getCriticalTimes(context) % 30));
            }
            // The countdown text is computed once here, so the dialog does not change if the
            // counters move while it is open.
            SimpleTipDialog simpleTipDialog = new SimpleTipDialog(content, msg, "");
            simpleTipDialog.setCancelable(false);
            simpleTipDialog.setListener(new SimpleTipDialog.Listener() {
                @Override
                public void onConfirm() {
                    // The button argument only decides whether confirm starts an ad, since the
                    // dialog itself is given an empty button text. Only "" and "继续获得" start one,
                    // and a null button throws NullPointerException on confirm.
                    if (button.equals("") || button.equals("继续获得"))
                        AdManage.getInstance().showRewardVideoAd(context, new RewardVideoAdCallBackImpls() {
                            @Override
                            public void onReward() {
                                // In skin mode the reward itself is left to the activity's
                                // getScoreByCriticalHit. No counter changes and no dialog is
                                // opened here.
                                context.getScoreByCriticalHit();
                            }
                        });
                }

                @Override
                public void onCancel() {
                }
            });
            FragmentTransaction fragmentTransaction = context.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(simpleTipDialog, "score_dialog");
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            // The coin branch counts ordinary watches from getTimes, not the critical counter used
            // by the skin branch.
            long res = ScoreManager.getInstance().getTimes(context) % 10;
            msg = "";
            // Constant.IS_SKIN was false to reach this branch, so msg always gets the ten-watch
            // countdown here.
            if (!Constant.IS_SKIN) {
                msg = String.format("再观看%d次将获得<font color=\"#FF0000\">“超暴击”</font>金币", 10 - res);
            }
            SimpleTipDialog simpleTipDialog = new SimpleTipDialog(content, msg, "");
            simpleTipDialog.setCancelable(false);
            simpleTipDialog.setListener(new SimpleTipDialog.Listener() {
                @Override
                public void onConfirm() {
                    // Same button gate as in the skin branch above. Any other label makes confirm
                    // do nothing.
                    if (button.equals("") || button.equals("继续获得"))
                        AdManage.getInstance().showRewardVideoAd(context, new RewardVideoAdCallBackImpls() {
                            @Override
                            public void onReward() {
                                // Counting happens before the check so that the reward completing
                                // a block of ten is the one that gets tripled.
                                ScoreManager.getInstance().addTimes(context);
                                double s = ScoreManager.getInstance().addRandomScore(context);
                                //1-10次为普通，第10次为超暴击，之后为普通循环
                                if (ScoreManager.getInstance().getTimes(context) > 0 && ScoreManager.getInstance().getTimes(context) % 10 == 0) {
                                    s *= 3;
                                }

                                ScoreModel scoreModel = new ScoreModel();
                                double finalS = s;
                                // After crediting, the coin sound plays and the user moves into
                                // the counted showLoopDialog chain, which carries the final
                                // amount.
                                scoreModel.addScore(context, ScoreModel.ID_ADD_SCORE_4, String.valueOf(s), ScoreModel.TYPE_SCORE_1, bean -> {
                                    MediaPlayerUtil.playMusic(context, R.raw.base_coin_drop);
                                    showLoopDialog(context, context.getSupportFragmentManager(), finalS);
                                });

                            }
                        });
                }

                @Override
                public void onCancel() {
                }
            });
            FragmentTransaction fragmentTransaction = context.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(simpleTipDialog, "score_dialog");
            fragmentTransaction.commitAllowingStateLoss();
        }

    }


    /**
     * 循环弹窗，记录ADCount
     */
    public static void showCriticalLoopDialog(Activity act, ScoreBean scoreBean, String lastGetScore) {
        // A null act ends the loop before anything is built. A non-null act must still be a
        // BaseActivity, because the cast further down is unguarded.
        if (act == null) {
            return;
        }
        // The same LoopCriticalDialog is used with "立即翻倍" by showDoubleKillCriticalDialog. Here it
        // carries the "继续获得" label.
        LoopCriticalDialog criticalDialog = new LoopCriticalDialog(scoreBean, "继续获得");
        criticalDialog.setCancelable(false);

        criticalDialog.setListener(new LoopCriticalDialog.Listener() {
            @Override
            public void onConfirm() {
                // Everything below runs only when the ad grants its reward. Until then no counter
                // moves.
                AdManage.getInstance().showRewardVideoAd(act, new RewardVideoAdCallBackImpls() {
                    @Override
                    public void onReward() {
                        // 直接上报广告浏览
                        ScoreManager.getInstance().addADCount(act);
                        // 第一次完成任务，抽取是否产生暴击
                        double ratio = ScoreModel.getRandom(LocalConfigUtil.getHitRate(act));
                        // addCriticalTimes sits on the left of the && so it runs on every reward,
                        // even when ratio is 0. Swapping the operands would skip the count on
                        // non-winning draws and shift every later countdown. A critical hit needs
                        // that call to return 0 and the drawn ratio to be positive.
                        if (ScoreManager.getInstance().addCriticalTimes(act) == 0 && ratio > 0) {
                            ScoreModel scoreModel = new ScoreModel();
                            // The ratio is sent as its string form with OP_SCORE_1. The returned
                            // bean fills CriticalPrizeDialog, whose confirm reopens the tip dialog
                            // with the original lastGetScore.
                            scoreModel.getCriticalHit(act, String.valueOf(ratio), ScoreModel.OP_SCORE_1, bean -> {
                                showCriticalPrizeDialog(act, bean, new CriticalPrizeDialog.Listener() {
                                    @Override
                                    public void onConfirm(int count) {
                                        // The count passed to onConfirm is not used. The loop
                                        // resumes with the tip dialog and its "继续获得" gate, which
                                        // is open.
                                        showGetScoreDialog(((BaseActivity) act), lastGetScore, "继续获得");
                                    }
                                });
                            });
                        } else if ((ScoreManager.getInstance().getCriticalTimes(act) % 30 <= 10 && ScoreManager.getInstance().getCriticalTimes(act) % 30 > 0) && ratio > LocalConfigUtil.get20Critical1RoundRate()) {
                            // Reached for critical counts whose remainder by 30 is 1 to 10, read
                            // after the increment above, when ratio also beats
                            // get20Critical1RoundRate. For example, a count of 7 qualifies, while
                            // 30 gives remainder 0 and does not.
                            ScoreModel scoreModel = new ScoreModel();
                            scoreModel.getCritical30Hit(act, String.valueOf(ratio), ScoreModel.OP_SCORE_2, bean -> {
                                // A null bean only shows a toast and returns, so neither a prize
                                // dialog nor the next tip dialog opens and the loop ends here.
                                if (bean == null) {
                                    ToastUtil.show(act, "数据错误，请重启应用。");
                                    return;
                                }
                                // Only the Product inside the bean reaches the prize dialog. Its
                                // confirm reopens the tip dialog with lastGetScore.
                                showCritical30PrizeDialog(act, bean.getProduct(), new Critical30PrizeDialog.Listener() {
                                            @Override
                                            public void onConfirm(Product product) {
                                                showGetScoreDialog(((BaseActivity) act), lastGetScore, "继续获得");
                                            }
                                        }
                                );
                            });
                        } else {
                            // With no prize drawn, the user goes straight back to the tip dialog,
                            // which shows the updated countdown.
                            showGetScoreDialog(((BaseActivity) act), lastGetScore, "继续获得");
                        }

                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
        // An act that is not a BaseActivity throws ClassCastException here, after the listener has
        // already been built.
        FragmentTransaction fragmentTransaction = ((BaseActivity) act).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(criticalDialog, "");
        fragmentTransaction.commitAllowingStateLoss();

    }

    /**
     * Non-cancelable, so the product prize must be acknowledged through the listener. The tag is
     * "critical_30_prize".
     */
    public static void showCritical30PrizeDialog(Context context, Product product, Critical30PrizeDialog.Listener listener) {
        Critical30PrizeDialog critical30PrizeDialog = new Critical30PrizeDialog(product);
        critical30PrizeDialog.setCancelable(false);
        critical30PrizeDialog.setListener(listener);
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(critical30PrizeDialog, "critical_30_prize");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Cancelable list dialog whose help actions reach onHelpListener. It uses the activity's own
     * support manager with no cast.
     */
    public static void showInviteListDialog(BaseActivity activity, InviteListDialog.Listener onHelpListener) {
        InviteListDialog inviteListDialog = new InviteListDialog();
        inviteListDialog.setCancelable(true);
        inviteListDialog.setOnHelpListener(onHelpListener);
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(inviteListDialog, "invite_list_dialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Cancelable, and shows the user and account strings, with isHelp passed on to the dialog. An
     * unguarded cast means the context must be a BaseActivity.
     */
    public static void showRankingUnder20Dialog(Context context, String user, String account, boolean isHelp, RankingUnder20Dialog.Listener l) {
        RankingUnder20Dialog rankingUnderTenDialog = new RankingUnder20Dialog(user, account, isHelp);
        rankingUnderTenDialog.setCancelable(true);
        rankingUnderTenDialog.setListener(l);
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(rankingUnderTenDialog, "ranking_under_20");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Unlike the thirty-view prize dialog, this one is cancelable, so a user who backs out never
     * triggers the listener's onConfirm, which is what continues the loop in
     * showCriticalLoopDialog.
     */
    public static void showCriticalPrizeDialog(Context context, GetHitBean bean, CriticalPrizeDialog.Listener listener) {
        CriticalPrizeDialog criticalPrizeDialog = new CriticalPrizeDialog(bean);
        criticalPrizeDialog.setCancelable(true);
        criticalPrizeDialog.setListener(listener);
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(criticalPrizeDialog, "critical_prize");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Shows LoopCriticalDialog with the "立即翻倍" label and the caller's listener. It does nothing
     * when fragmentManager is null.
     */
    public static void showDoubleKillCriticalDialog(FragmentManager fragmentManager, ScoreBean scoreBean, boolean isDemo, LoopCriticalDialog.Listener l) {
        if (fragmentManager == null) {
            return;
        }

        LoopCriticalDialog criticalDialog = new LoopCriticalDialog(scoreBean, "立即翻倍");
        criticalDialog.setCancelable(false);
        criticalDialog.setListener(l);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(criticalDialog, "");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Cancelable confirmation with the caller's listener and the tag "exit_critical_exchange". The
     * context must be a BaseActivity.
     */
    public static void showExitCriticalExchangeDialog(Context context, ExitCriticalExchangeDialog.Listener l) {
        ExitCriticalExchangeDialog exitCriticalExchangeDialog = new ExitCriticalExchangeDialog();
        exitCriticalExchangeDialog.setCancelable(true);
        exitCriticalExchangeDialog.setListener(l);
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(exitCriticalExchangeDialog, "exit_critical_exchange");
        fragmentTransaction.commitAllowingStateLoss();
    }


    /**
     * Non-cancelable, so the user's choice is reported only through the listener. No extra data is
     * passed to the dialog.
     */
    public static void showRankingUseRushCardDialog(BaseActivity activity, RankingUseRushCardDialog.Listener l) {
        RankingUseRushCardDialog dialog = new RankingUseRushCardDialog();
        dialog.setCancelable(false);
        dialog.setListener(l);
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "rankingUseRushCard");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Shows the number string given and is cancelable. Results go to the caller's listener.
     */
    public static void showRankingUseRushCardRemindDialog(BaseActivity activity, String number, RankingUseRushCardRemindDialog.Listener l) {
        RankingUseRushCardRemindDialog dialog = new RankingUseRushCardRemindDialog(number);
        dialog.setCancelable(true);
        dialog.setListener(l);
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "rankingUseRushCardRemind");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Passes the help data and the lastPeople count to the dialog. Help actions go to
     * onHelpListener, and the dialog can be closed with back press.
     */
    public static void showFriendHelpListDialog(BaseActivity activity, FriendHelpBean friendHelpBean, int lastPeople, FriendHelpListDialog.OnHelpListener onHelpListener) {
        FriendHelpListDialog friendHelpListDialog = new FriendHelpListDialog(friendHelpBean, lastPeople);
        friendHelpListDialog.setCancelable(true);
        friendHelpListDialog.setOnHelpListener(onHelpListener);
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(friendHelpListDialog, "friend_help_dialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The tag "no_exchange_record" does not match this dialog's class. A lookup by that tag will
     * find this Ranking20PrizeDialog.
     */
    public static void showRanking20PrizeDialog(Context context, String gain, int rank, int amount, Ranking20PrizeDialog.Listener l) {
        Ranking20PrizeDialog dialog = new Ranking20PrizeDialog(gain, rank, amount);
        dialog.setCancelable(true);
        dialog.setListener(l);
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "no_exchange_record");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Cancelable, showing the title given. Its tag "exit_ranking_dialog" differs from the in-ten
     * variant below, so both can be found separately.
     */
    public static void showExitRankingDialog(Context context, String title, ExitRankingDialog.Listener l) {
        ExitRankingDialog dialog = new ExitRankingDialog(title);
        dialog.setCancelable(true);
        dialog.setListener(l);
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "exit_ranking_dialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * isTenToN is passed to the dialog's constructor unchanged. The dialog is cancelable and
     * reports through the caller's listener.
     */
    public static void showExitRankingInTenDialog(Context context, String title, String description, boolean isTenToN, ExitRankingInTenDialog.Listener l) {
        ExitRankingInTenDialog dialog = new ExitRankingInTenDialog(title, description, isTenToN);
        dialog.setCancelable(true);
        dialog.setListener(l);
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "exit_ranking_dialog_in_ten");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Uses the tag "draw_result_dialog", which both draw-result helpers also use, so a tag lookup
     * cannot tell the three apart.
     */
    public static void showDrawRecordDialog(Context context, DrawRecordBean record) {
        DrawRecordDialog dialog = new DrawRecordDialog(record);
        dialog.setCancelable(true);
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "draw_result_dialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Non-cancelable, so the failure has to be handled through the listener.
     */
    public static void showCompoundFailDialog(Context context, CompoundFailDialog.Listener listener) {
        CompoundFailDialog res = new CompoundFailDialog();
        res.setCancelable(false);
        res.setListener(listener);
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(res, "compound_fail");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The "dialog" tag is shared with showSvgaRankingEndDialog, showRankingUpDialog and
     * showSvgaUseRushCardDialog.
     */
    public static void showSvgaDrawResultDialog(Context context, String url, SvgaDrawResultDialog.Listener listener) {
        SvgaDrawResultDialog buzzDialog = new SvgaDrawResultDialog(url);
        buzzDialog.setCancelable(false);
        buzzDialog.setListener(listener);
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(buzzDialog, "dialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Cancelable and without a listener. The rank amount, the last prize and the top-ten flag go
     * to the dialog unchanged.
     */
    public static void showRankingResultDialog(BaseActivity mActivity, String rankAmount, double lastPrize, boolean isTop10) {
        RankingResultDialog rankingResultDialog = new RankingResultDialog(rankAmount, lastPrize, isTop10);
        rankingResultDialog.setCancelable(true);
        FragmentTransaction fragmentTransaction = mActivity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(rankingResultDialog, "RankingResult");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Non-cancelable, showing the svga string, rank id and tips given. Closing is reported through
     * the listener.
     */
    public static void showSvgaRankingEndDialog(Context context, String svga, String rankId, String tips, RankingEndDialog.Listener listener) {
        RankingEndDialog buzzDialog = new RankingEndDialog(svga, rankId, tips);
        buzzDialog.setCancelable(false);
        buzzDialog.setListener(listener);
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(buzzDialog, "dialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Passes eight strings to the constructor in the order of the parameters, each old value
     * followed by its new one. The dialog is non-cancelable and reports through the listener.
     */
    public static void showRankingUpDialog(Context context, String rankUp, String oldRankId, String newRankId, String oldCouponId, String newCouponId, String oldCouponScale, String newCouponScale, String tips, RankingUpDialog.Listener l) {
        RankingUpDialog buzzDialog = new RankingUpDialog(rankUp, oldRankId, newRankId, oldCouponId, newCouponId, oldCouponScale, newCouponScale, tips);
        buzzDialog.setCancelable(false);
        buzzDialog.setListener(l);
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(buzzDialog, "dialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * count is a string while rushCount and currentRank are ints, and all three go to the
     * constructor in that order. The dialog is non-cancelable.
     */
    public static void showSvgaUseRushCardDialog(Context context, String count, int rushCount, int currentRank, UseRushCardDialog.Listener listener) {
        UseRushCardDialog buzzDialog = new UseRushCardDialog(count, rushCount, currentRank);
        buzzDialog.setCancelable(false);
        buzzDialog.setListener(listener);
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(buzzDialog, "dialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Cancelable with no listener, so closing it tells the caller nothing. The result list goes to
     * the dialog as given.
     */
    public static void showDrawResultDialog(Context context, List<DrawResultItemBean> results) {
        DrawResultDialog dialog = new DrawResultDialog(results);
        dialog.setCancelable(true);
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "draw_result_dialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Same as showDrawResultDialog but builds DrawResultLongDialog, under the same shared tag.
     */
    public static void showDrawResultLongDialog(Context context, List<DrawResultItemBean> results) {
        DrawResultLongDialog dialog = new DrawResultLongDialog(results);
        dialog.setCancelable(true);
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "draw_result_dialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The context is given to the dialog's constructor as well as cast here for its fragment
     * manager. It must be a BaseActivity.
     */
    public static void showZeroBiddingDialog(Context context, String sub) {
        ZeroBiddingDialog dialog = new ZeroBiddingDialog(sub, context);
        dialog.setCancelable(true);
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "bidding_dialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Confirm plays a rewarded video, credits a random coin amount under TYPE_SCORE_4, and then
     * moves the user into the counted coin loop.
     */
    public static void showZeroBiddingTipsDialog(Context context) {
        ZeroBiddingTipsDialog dialog = new ZeroBiddingTipsDialog();
        dialog.setCancelable(true);
        dialog.setListener(new ZeroBiddingTipsDialog.Listener() {
            @Override
            public void onConfirm() {
                AdManage.getInstance().showRewardVideoAd((BaseActivity) context, new RewardVideoAdCallBackImpls() {
                    @Override
                    public void onReward() {
                        // No addTimes call and no tripling check here, so this first reward does
                        // not move the ten-watch countdown. s is assigned once and can be captured
                        // directly by the lambda.
                        double s = ScoreManager.getInstance().addRandomScore((BaseActivity) context);
                        ScoreModel scoreModel = ScoreModel.getInstance();
                        scoreModel.addScore(context, ScoreModel.ID_ADD_SCORE_4, String.valueOf(s), ScoreModel.TYPE_SCORE_4, bean -> {
                            // MediaPlayer.create returns null when the sound cannot be loaded, in
                            // which case the sound is skipped. The completion listener releases
                            // each player so that repeated rewards do not keep native players
                            // open.
                            MediaPlayer player = MediaPlayer.create(context, R.raw.base_coin_drop);
                            if (player != null) {
                                player.setOnCompletionListener(MediaPlayer::release);
                                player.start();
                            }
                            // Continues in the FragmentManager version of showLoopDialog, so later
                            // rounds count toward the ten-watch bonus.
                            showLoopDialog((BaseActivity) context, ((BaseActivity) context).getSupportFragmentManager(), s);
                        });
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "bidding_tips_dialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Both listener methods are empty, so whatever the user does here, the caller is never
     * notified.
     */
    public static void showZeroBiddingFailureDialog(Context context, OutBiddingInfo.OutBiddingInfoBean info) {
        ZeroBiddingFailureDialog dialog = new ZeroBiddingFailureDialog(context, info);
        dialog.setCancelable(true);
        dialog.setListener(new ZeroBiddingFailureDialog.Listener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }
        });
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "bidding_failure_dialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Cancelable, showing the given list, and the caller's listener handles its actions.
     */
    public static void showZeroBiddingFailureMoreDialog(Context context, List<OutBiddingInfo.OutBiddingInfoBean> list, ZeroBiddingFailureMoreDialog.Listener listener) {
        ZeroBiddingFailureMoreDialog dialog = new ZeroBiddingFailureMoreDialog(context, list);
        dialog.setCancelable(true);
        dialog.setListener(listener);
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "bidding_failure_more_dialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Cancelable with no listener, showing one success bean. The context goes to the constructor
     * as well.
     */
    public static void showZeroBiddingSuccessDialog(Context context, ZeroBiddingSuccess.ZeroBiddingSuccessBean bean) {
        ZeroBiddingSuccessDialog dialog = new ZeroBiddingSuccessDialog(context, bean);
        dialog.setCancelable(true);
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "bidding_success_dialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The list version of the success dialog. Like the single-bean version, it has no listener.
     */
    public static void showZeroBiddingSuccessMoreDialog(Context context, List<ZeroBiddingSuccess.ZeroBiddingSuccessBean> list) {
        ZeroBiddingSuccessMoreDialog dialog = new ZeroBiddingSuccessMoreDialog(context, list);
        dialog.setCancelable(true);
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "bidding_success_more_dialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * An uncounted coin loop using NewScoreChangeTipDialog. Each reward credits a random amount
     * with no tripling and reopens with that amount, passing isActive along unchanged.
     */
    public static void showLoopDialog(Context context, double lastGetScore, boolean isActive) {
        if (context == null) {
            return;
        }
        // Shows the coin icon resource, the previous amount and the "继续获得" label. isActive is
        // passed on to the dialog.
        NewScoreChangeTipDialog scoreChangeTipDialog = new NewScoreChangeTipDialog(R.mipmap.ic_simple_tip_coin, lastGetScore, "继续获得", isActive);
        scoreChangeTipDialog.setCancelable(false);
        scoreChangeTipDialog.setListener(new NewScoreChangeTipDialog.Listener() {
            @Override
            public void onConfirm() {

                AdManage.getInstance().showRewardVideoAd(((BaseActivity) context), new RewardVideoAdCallBackImpls() {
                    @Override
                    public void onReward() {
                        // Unlike the counted loop, this does not call addTimes, so watching here
                        // does not bring the ten-watch bonus closer.
                        double s = ScoreManager.getInstance().addRandomScore((BaseActivity) context);
                        ScoreModel scoreModel = ScoreModel.getInstance();
                        scoreModel.addScore(context, ScoreModel.ID_ADD_SCORE_4, String.valueOf(s), ScoreModel.TYPE_SCORE_1, bean -> {
                            MediaPlayer player = MediaPlayer.create(context, R.raw.base_coin_drop);
                            if (player != null) {
                                player.setOnCompletionListener(MediaPlayer::release);
                                player.start();
                            }
                            // Each new round keeps the caller's isActive flag, so the chain stays
                            // in one mode until it ends.
                            showLoopDialog(context, s, isActive);
                        });
                    }
                });

            }

            @Override
            public void onCancel() {

            }
        });
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(scoreChangeTipDialog, "");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Passes the int title and int button straight to SimpleAlertDialog. Confirm plays a rewarded
     * video and calls callBack with null on reward, with no null check on callBack.
     */
    public static void showSimpleAlertDialog(Context context, int title, String tip, int button, String content, boolean isFootBall, CallBack callBack) {
        SimpleAlertDialog simpleAlertDialog = new SimpleAlertDialog(title, tip, button, content, isFootBall);
        simpleAlertDialog.setCancelable(false);
        simpleAlertDialog.setListener(new SimpleAlertDialog.Listener() {
            @Override
            public void onConfirm() {
                AdManage.getInstance().showRewardVideoAd((Activity) context, new RewardVideoAdCallBackImpls() {
                    @Override
                    public void onReward() {
                        callBack.call(null);
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(simpleAlertDialog, "simple_alert");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Cancelable and without a listener. It shows the single property item given.
     */
    public static void showPropertyInfoDialog(Context context, PropertyBean.item item) {
        PropertyDialog dialog = new PropertyDialog(item);
        dialog.setCancelable(true);
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "property_info_dialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The day number and the three flags go to SignInDialog unchanged. The dialog is
     * non-cancelable, so sign-in results arrive through onSignInListener.
     */
    public static void showSignInDialog(FragmentManager fragmentManager, int currentDay, boolean isSup, boolean isFootball, boolean isSupOneLine, SignInDialog.OnSignInListener onSignInListener) {
        SignInDialog signInDialog = new SignInDialog(currentDay, isSup, isFootball, isSupOneLine);
        signInDialog.setCancelable(false);
        signInDialog.setListener(onSignInListener);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(signInDialog, "");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Non-cancelable, so the user has to respond through the listener. The entity passed in
     * supplies the dialog's content.
     */
    public static void showWarnRankingStrongDialog(Context context, TowerPopEntity entity, WarnRankingStrongDialog.Listener l) {
        WarnRankingStrongDialog warnRankingStrongDialog = new WarnRankingStrongDialog(entity);
        warnRankingStrongDialog.setCancelable(false);
        warnRankingStrongDialog.setListener(l);
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(warnRankingStrongDialog, "warn_ranking_strong_dialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Non-cancelable, so the caller learns of closing only through onCloseListener.
     */
    public static void showSupSignInResultDialog(FragmentManager fragmentManager, SignResultBean signResultBean, SupSignInResultDialog.OnCloseListener onCloseListener) {
        SupSignInResultDialog supSignInResultDialog = new SupSignInResultDialog(signResultBean);
        supSignInResultDialog.setCancelable(false);
        supSignInResultDialog.setOnCloseListener(onCloseListener);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(supSignInResultDialog, "");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Non-cancelable but with no listener, so any way to close it depends on SignInResultDialog
     * itself.
     */
    public static void showSignInResultDialog(FragmentManager fragmentManager, SignResultBean signResultBean) {
        SignInResultDialog signInResultDialog = new SignInResultDialog(signResultBean);
        signInResultDialog.setCancelable(false);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(signInResultDialog, "");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The activity is passed into the dialog as well as used for its fragment manager. Arguments
     * go to the constructor in the order activity, remind, account.
     */
    public static void showBindingDialog(BaseActivity activity, AccountBean accountBean, String remind, BindingDialog.Listener listener) {
        BindingDialog dialog = new BindingDialog(activity, remind, accountBean);
        dialog.setCancelable(false);
        dialog.setListener(listener);
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "BindingDialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Non-cancelable and without a listener. The third-party user info and both account beans go
     * to the constructor unchanged.
     */
    public static void showBindingReplaceDialog(BaseActivity activity, ThreePlatformUserInfoEntity threePlatformUserInfoEntity, AccountBean old, AccountBean wxAccountBean) {
        BindingReplaceDialog dialog = new BindingReplaceDialog(activity, threePlatformUserInfoEntity, old, wxAccountBean);
        dialog.setCancelable(false);
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "BindingReplaceDialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Reuses the tag "BindingReplaceDialog", so it cannot be told apart from
     * showBindingReplaceDialog's dialog by tag.
     */
    public static void showBindingAlertDialog(BaseActivity activity, BindingAlertDialog.Listener listener) {
        BindingAlertDialog dialog = new BindingAlertDialog();
        dialog.setCancelable(false);
        dialog.setListener(listener);
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "BindingReplaceDialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Only remind reaches GetActiveDialog. The title is used solely as the content of the
     * skin-mode tip dialog that follows.
     */
    public static void showGetActiveDialog(BaseActivity activity, String title, String remind) {
        GetActiveDialog dialog = new GetActiveDialog(remind);
        dialog.setCancelable(false);
        // The mode is checked once, when this dialog is built, and decides which listener is
        // attached for the life of the dialog.
        if (Constant.IS_SKIN) {
            dialog.setListener(new GetActiveDialog.Listener() {
                @Override
                public void onGetCoin() {
                    // The countdown is computed when the user taps, not when the dialog opens, so
                    // it reflects any critical views made in between.
                    long res = ScoreManager.getInstance().getCriticalTimes(activity) % 10;
                    String msg;
                    if (ScoreManager.getInstance().getHitRecordBean(activity) == null) {
                        // Same split as in showGetScoreDialog: remainders 0 to 9 of the
                        // thirty-block count to a hot skin when there is no hit record. For
                        // example, 2 views give 8 more.
                        if (ScoreManager.getInstance().getCriticalTimes(activity) % 30 < 10 && ScoreManager.getInstance().getCriticalTimes(activity) % 30 >= 0) {
                            msg = String.format("再观看%d次将直接获得<font color=\"#FF0000\">“热门皮肤”</font>", 10 - res);
                        } else {
                            // Remainders 10 to 29 count to the end of the thirty-block. For
                            // example, 25 views give 5 more.
                            msg = String.format("再观看%d次将直接获得<font color=\"#FF0000\">“限量皮肤”</font>", 30 - (ScoreManager.getInstance().getCriticalTimes(activity) % 30));
                        }
                    } else {
                        // With a hit record, only the thirty-block countdown is shown. For
                        // example, 2 views give 28 more.
                        msg = String.format("再观看%d次将直接获得<font color=\"#FF0000\">“限量皮肤”</font>", 30 - (ScoreManager.getInstance().getCriticalTimes(activity) % 30));
                    }
                    SimpleTipDialog simpleTipDialog = new SimpleTipDialog(title, msg, "");
                    simpleTipDialog.setCancelable(false);
                    simpleTipDialog.setListener(new SimpleTipDialog.Listener() {
                        @Override
                        public void onConfirm() {
                            // This second tip dialog always starts an ad on confirm, with no
                            // button-label gate, and leaves the reward to getScoreByCriticalHit.
                            AdManage.getInstance().showRewardVideoAd(activity, new RewardVideoAdCallBackImpls() {
                                @Override
                                public void onReward() {
                                    activity.getScoreByCriticalHit();
                                }
                            });
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.add(simpleTipDialog, "score_dialog");
                    fragmentTransaction.commitAllowingStateLoss();
                }
            });
        } else {
            dialog.setListener(new GetActiveDialog.Listener() {
                @Override
                public void onGetCoin() {
                    // In coin mode, tapping the get-coin action starts the rewarded video at once,
                    // with no intermediate tip dialog.
                    AdManage.getInstance().showRewardVideoAd(activity, new RewardVideoAdCallBackImpls() {
                        @Override
                        public void onReward() {
                            // The count goes up before the check below, so the reward that
                            // completes a block of ten is the one tripled.
                            ScoreManager.getInstance().addTimes(activity);
                            double s = ScoreManager.getInstance().addRandomScore(activity);
                            //1-10次为普通，第10次为超暴击，之后为普通循环
                            double total = ScoreManager.getInstance().getTimes(activity) > 0 && ScoreManager.getInstance().getTimes(activity) % 10 == 0 ? 3.0 * s : s;
                            ScoreModel scoreModel = new ScoreModel();
                            // total is the amount credited, so a bonus round credits the tripled
                            // figure.
                            scoreModel.addScore(activity, ScoreModel.ID_ADD_SCORE_4, String.valueOf(total), ScoreModel.TYPE_SCORE_1, bean -> {
                                MediaPlayer player = MediaPlayer.create(activity, R.raw.base_coin_drop);
                                if (player != null) {
                                    player.setOnCompletionListener(MediaPlayer::release);
                                    player.start();
                                }
                                // The next loop dialog receives s, the amount before any tripling.
                                // After a bonus round it therefore shows 8 while 24 was credited.
                                showLoopDialog(activity, activity.getSupportFragmentManager(), s);
                            });

                        }
                    });
                }
            });
        }

        // The dialog itself is added whatever the mode. Only the listener differs between the two
        // branches.
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "GetActiveDialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The callback goes into the dialog's constructor rather than a setter. The cast is inside the
     * try, so a context of the wrong type only prints a stack trace.
     */
    public static void showEnsureExchangeDialog(Context context, String amount, String title, int type, CallBack c) {
        EnsureExchangeDialog dialog = new EnsureExchangeDialog(amount, title, type, c);
        dialog.setCancelable(false);
        try {
            FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(dialog, "EnsureExchangeDialog");
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The four flag and string values go to the constructor in parameter order. The tag "invite"
     * is shared with showInviteDialog.
     */
    public static void showInviteInfoDialog(Context context, boolean isOver, boolean isHero, String name, String nickname, String id, InviteInfoDialog.Listener l) {
        InviteInfoDialog dialog = new InviteInfoDialog(isOver, isHero, name, nickname, id);
        dialog.setCancelable(true);
        dialog.setListener(l);
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "invite");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Cancelable and reports through the caller's listener. It uses the same "invite" tag as
     * showInviteInfoDialog.
     */
    public static void showInviteDialog(Context context, InviteDialog.Listener l) {
        InviteDialog dialog = new InviteDialog();
        dialog.setCancelable(true);
        dialog.setListener(l);
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "invite");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Non-cancelable, so the give-up decision comes only through onGiveUpListener.
     */
    public static void showGiveUpSupOneLine(FragmentManager fragmentManager, GiveUpSupOneLine.OnGiveUpListener onGiveUpListener) {
        GiveUpSupOneLine giveUpSupOneLine = new GiveUpSupOneLine();
        giveUpSupOneLine.setCancelable(false);
        giveUpSupOneLine.setListener(onGiveUpListener);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(giveUpSupOneLine, "");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * This version is cancelable and has no source value. The one-line version below passes a
     * source and cannot be closed with back press.
     */
    public static void showChoiceSkin(FragmentManager fragmentManager) {
        ChoiceSkinDialog choiceSkinDialog = new ChoiceSkinDialog();
        choiceSkinDialog.setCancelable(true);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(choiceSkinDialog, "");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * source goes to the dialog's constructor, and setting cancelable false keeps back press from
     * closing it.
     */
    public static void showChoiceSkinFromOneLine(FragmentManager fragmentManager, int source) {
        ChoiceSkinDialog choiceSkinDialog = new ChoiceSkinDialog(source);
        choiceSkinDialog.setCancelable(false);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(choiceSkinDialog, "");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Variant of showDoubleKillDialog that shows lastGetScore as the content line and passes
     * isCritical to the dialog. It also does nothing when fragmentManager is null.
     */
    public static void showDoubleKillDialog(FragmentManager fragmentManager, double drawRatio, String lastGetScore, boolean isCritical, ScoreChangeTipDialog.Listener l) {
        if (fragmentManager == null) {
            return;
        }

        ScoreChangeTipDialog scoreChangeTipDialog = new ScoreChangeTipDialog("立即翻倍", lastGetScore, false, drawRatio, isCritical);
        scoreChangeTipDialog.setCancelable(false);
        scoreChangeTipDialog.setListener(l);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(scoreChangeTipDialog, "");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The listener goes into the constructor rather than a setter. The dialog is non-cancelable
     * and tagged "SVGADialog".
     */
    public static void showSVGADialog(FragmentManager fragmentManager, String url, SimpleListener l) {
        SVGADialog svgaDialog = new SVGADialog(url, l);
        svgaDialog.setCancelable(false);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(svgaDialog, "SVGADialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Non-cancelable, showing the old and new rank. The result is reported through the listener.
     */
    public static void showNewRankingRushResultDialog(BaseActivity activity, int oldRank, int newRank, NewRankingRushResultDialog.Listener l) {
        NewRankingRushResultDialog resultDialog = new NewRankingRushResultDialog(oldRank, newRank);
        resultDialog.setCancelable(false);
        resultDialog.setListener(l);
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(resultDialog, "RankingRushResult");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Does nothing when fragmentManager is null. Otherwise it shows the avatar and name in a
     * non-cancelable notice that reports through the listener.
     */
    public static void showCarRunNoticeDialog(FragmentManager fragmentManager, String avatar, String name, FreeCarRunNoticeDialog.Listener l) {
        if (fragmentManager == null) {
            return;
        }
        FreeCarRunNoticeDialog freeCarRunNoticeDialog = new FreeCarRunNoticeDialog(avatar, name);
        freeCarRunNoticeDialog.setCancelable(false);
        freeCarRunNoticeDialog.setListener(l);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(freeCarRunNoticeDialog, "");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Non-cancelable, so the draw results must be acknowledged through the listener. The tag is
     * "draw_lottery_result_dialog".
     */
    public static void showRafflePoolOpenDialog(Context context, List<RafflePoolLastDrawRecordBean.Item> list, RafflePoolOpenPrizeDialog.Listener listener) {
        RafflePoolOpenPrizeDialog dialog = new RafflePoolOpenPrizeDialog(list);
        dialog.setCancelable(false);
        dialog.setListener(listener);
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "draw_lottery_result_dialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    public static void showNotificationDialog(Context context) {
        OpenNotificationDialog dialog = new OpenNotificationDialog();
        dialog.setCancelable(false);
        FragmentTransaction transaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        transaction.add(dialog, "notification_dialog");
        // commitNowAllowingStateLoss runs the transaction right away, so the dialog is already
        // added when this method returns. It cannot be called while the FragmentManager is already
        // running a transaction.
        transaction.commitNowAllowingStateLoss();
    }

}
