/*
 * Runs the daily sign-in flow. It fetches sign data through SignInModel, shows the sign-in dialog
 * via DialogUtil, and reacts to the dialog's sign, make-up-sign, give-up and close callbacks. The
 * caller's SignListener receives onClose when the dialog closes, when no data arrives or when the
 * request fails. Several callback paths call querySignData again, which fetches fresh data and
 * reopens the dialog, so the flow repeats until the user closes it. openSignAtMain differs only in
 * skipping the dialog when today is already signed.
 */
package com.pritania.util;

import androidx.fragment.app.FragmentManager;

import com.pritania.BaseActivity;
import com.pritania.activity.MoneyExchangeInfoActivity;
import com.pritania.common.SignInManager;
import com.pritania.dialog.GiveUpSupSignInDialog;
import com.pritania.dialog.SignInDialog;
import com.pritania.entity.SignDataBean;
import com.pritania.entity.SignResultBean;
import com.pritania.model.SignInModel;
import com.pritania.plugs.CommonCallBack;

public class SignHelper {

    /**
     * Shows the dialog whenever data is present, even if today's sign-in is done, which lets the
     * flow's own reloads refresh the dialog after a result.
     */
    public static void querySignData(BaseActivity activity, SignHelper.SignListener listener) {
        //请求是否需要显示签到界面
        SignInModel.getInstance().getSigns(activity, new CommonCallBack<SignDataBean>() {
            @Override
            public void onCallBack(SignDataBean bean) {
                // Null data means there is nothing to show, so the listener is closed at once
                // rather than left waiting.
                if (bean != null) {
                    //直接显示7日签到
                    DialogUtil.showSignInDialog(activity.getSupportFragmentManager(), bean.getSign(), bean.getTodaySign(),
                            bean.getSupSign(), bean.isSixHasExchange(), new SignInDialog.OnSignInListener() {
                                @Override
                                public void onSign(int i, SignResultBean signResultBean) {
                                    // Only the range of i matters here. At 20 or above, the
                                    // seven-day status is set to 1 and the skin chooser opens.
                                    // From 12 to 19, the six-day path runs. Lower values show a
                                    // plain result. For example, i = 15 takes the middle branch.
                                    if (i >= 20) {
                                        SignInManager.getInstance().setStatusReceive7Days(1);
                                        DialogUtil.showChoiceSkin(activity.getSupportFragmentManager());
                                    } else if (i >= 12){
                                        // When both the integral and activity amounts are
                                        // positive, the make-up result dialog is shown with a
                                        // callback that reruns querySignData. Otherwise, the
                                        // six-day status is set to 1 before
                                        // MoneyExchangeInfoActivity opens.
                                        if (signResultBean.getGetIntegral() > 0 && signResultBean.getActivity() > 0) {
                                            //有补签
                                            DialogUtil.showSupSignInResultDialog(activity.getSupportFragmentManager(), signResultBean,
                                                    () -> querySignData(activity, listener));
                                        } else {
                                            //没补签
                                            SignInManager.getInstance().setStatusReceive6Days(1);
                                            MoneyExchangeInfoActivity.start(activity);
                                        }
                                    } else {
                                        // A plain result below 12 passes no callback, so the
                                        // sign-in dialog is not reloaded from this path.
                                        DialogUtil.showSignInResultDialog(activity.getSupportFragmentManager(), signResultBean);
                                    }
                                }

                                // Uses the same thresholds as onSign, except that below 12 it
                                // shows the make-up result dialog with a reload callback instead
                                // of the plain result.
                                @Override
                                public void onSupSign(int i, SignResultBean signResultBean) {
                                    if (i >= 20) {
                                        SignInManager.getInstance().setStatusReceive7Days(1);
                                        DialogUtil.showChoiceSkin(activity.getSupportFragmentManager());
                                    } else if (i >= 12){
                                        if (signResultBean.getGetIntegral() > 0 && signResultBean.getActivity() > 0) {
                                            //有补签
                                            DialogUtil.showSupSignInResultDialog(activity.getSupportFragmentManager(),
                                                    signResultBean, () -> querySignData(activity, listener));
                                        } else {
                                            //没补签
                                            SignInManager.getInstance().setStatusReceive6Days(1);
                                            MoneyExchangeInfoActivity.start(activity);
                                        }
                                    } else {
                                        DialogUtil.showSupSignInResultDialog(activity.getSupportFragmentManager(),
                                                signResultBean, () -> querySignData(activity, listener));
                                    }
                                }

                                // Both choices in the give-up dialog, continuing or giving up,
                                // reload through querySignData, so either way the user returns to
                                // a fresh sign-in dialog.
                                @Override
                                public void onGiveUpSup() {
                                    //放弃补签
                                    DialogUtil.showGiveUpSupSignInDialog(activity.getSupportFragmentManager(), new GiveUpSupSignInDialog.OnGiveUpListener() {
                                        @Override
                                        public void onSupSign() {
                                            querySignData(activity, listener);
                                        }

                                        @Override
                                        public void onGiveUp() {
                                            querySignData(activity, listener);
                                        }
                                    });
                                }

                                // This close callback, null data and a failed request are the only
                                // places where the caller's listener is told the flow has ended.
                                @Override
                                public void onClose() {
                                    listener.onClose();
                                }
                            });
                } else {
                    listener.onClose();
                }
            }
            @Override
            public void onError() {
                // A request failure is handled like missing data, so the caller is not left
                // waiting.
                listener.onClose();
            }
        });
    }

    /**
     * Entry point that opens the dialog only when data arrives and today is not yet signed; in
     * every other case it closes the listener at once.
     */
    public static void openSignAtMain(BaseActivity activity, SignListener listener) {
        SignInModel.getInstance().getSigns(activity, new CommonCallBack<SignDataBean>() {
            @Override
            public void onCallBack(SignDataBean bean) {
                // A completed sign-in for today counts as nothing to show and goes to the else
                // branch.
                if (bean != null && !bean.getTodaySign()) {
                    //直接显示7日签到
                    DialogUtil.showSignInDialog(activity.getSupportFragmentManager(), bean.getSign(), bean.getTodaySign(),
                            bean.getSupSign(), bean.isSixHasExchange(), new SignInDialog.OnSignInListener() {
                                @Override
                                public void onSign(int i, SignResultBean signResultBean) {
                                    // Reloads triggered from here call querySignData, not this
                                    // method, so the reloaded dialog appears even after today's
                                    // sign-in has succeeded.
                                    if (i >= 20) {
                                        SignInManager.getInstance().setStatusReceive7Days(1);
                                        DialogUtil.showChoiceSkin(activity.getSupportFragmentManager());
                                    } else if (i >= 12){
                                        if (signResultBean.getGetIntegral() > 0 && signResultBean.getActivity() > 0) {
                                            //有补签
                                            DialogUtil.showSupSignInResultDialog(activity.getSupportFragmentManager(), signResultBean,
                                                    () -> querySignData(activity, listener));
                                        } else {
                                            SignInManager.getInstance().setStatusReceive6Days(1);
                                            MoneyExchangeInfoActivity.start(activity);
                                        }
                                    } else {
                                        DialogUtil.showSignInResultDialog(activity.getSupportFragmentManager(), signResultBean);
                                    }
                                }

                                // Uses the same branching as onSign above, differing only below
                                // 12, where the make-up result dialog reloads the flow.
                                @Override
                                public void onSupSign(int i, SignResultBean signResultBean) {
                                    if (i >= 20) {
                                        SignInManager.getInstance().setStatusReceive7Days(1);
                                        DialogUtil.showChoiceSkin(activity.getSupportFragmentManager());
                                    } else if (i >= 12){
                                        if (signResultBean.getGetIntegral() > 0 && signResultBean.getActivity() > 0) {
                                            //有补签
                                            DialogUtil.showSupSignInResultDialog(activity.getSupportFragmentManager(),
                                                    signResultBean, () -> querySignData(activity, listener));
                                        } else {
                                            //没补签
                                            SignInManager.getInstance().setStatusReceive6Days(1);
                                            MoneyExchangeInfoActivity.start(activity);
                                        }
                                    } else {
                                        DialogUtil.showSupSignInResultDialog(activity.getSupportFragmentManager(),
                                                signResultBean, () -> querySignData(activity, listener));
                                    }
                                }

                                // Either choice in the give-up dialog leads back into
                                // querySignData.
                                @Override
                                public void onGiveUpSup() {
                                    //放弃补签
                                    DialogUtil.showGiveUpSupSignInDialog(activity.getSupportFragmentManager(), new GiveUpSupSignInDialog.OnGiveUpListener() {
                                        @Override
                                        public void onSupSign() {
                                            querySignData(activity, listener);
                                        }

                                        @Override
                                        public void onGiveUp() {
                                            querySignData(activity, listener);
                                        }
                                    });
                                }

                                @Override
                                public void onClose() {
                                    listener.onClose();
                                }
                            });
                } else {
                    // Covers both null data and an already-signed day.
                    listener.onClose();
                }
            }

            @Override
            public void onError() {
                listener.onClose();
            }
        });
    }

    /**
     * Single callback through which the sign flow reports that it has ended, whatever the cause.
     */
    public interface SignListener {
        void onClose();
    }

}
