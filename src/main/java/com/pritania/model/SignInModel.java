/*
 * Wraps the sign-in and backpack endpoints behind a lazily created singleton. Each method shows a
 * LoadingDialog, posts with the user token, and cancels the dialog in both onError and onResponse
 * before handling the Result, where code 1 with a non-null body counts as success. Sign and
 * make-up sign credit any returned activity through ActiveModel and cache the returned score in
 * SpScore, refreshing the app-wide score. getSigns updates local SignInManager and BallManager
 * state when the server reports today as signed. Failures show the server message or a fixed
 * fallback, or pass the message back in giveUpSupSign.
 */
package com.pritania.model;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.lanrotro.toast.ToastUtil;
import com.pritania.MyApplication;
import com.pritania.cache.score.SpScore;
import com.pritania.common.BallManager;
import com.pritania.common.SignInManager;
import com.pritania.dialog.LoadingDialog;
import com.pritania.entity.PropertyBean;
import com.pritania.entity.SignDataBean;
import com.pritania.entity.SignResultBean;
import com.pritania.event.BallStatusEvent;
import com.pritania.event.EventBusHelper;
import com.pritania.http.ClassCallBack;
import com.pritania.http.MyHttpUtil;
import com.pritania.plugs.CommonCallBack;
import com.pritania.plugs.NormalCallBack;
import com.sw.basiclib.http.Result;

import java.util.HashMap;

import okhttp3.Call;

public class SignInModel {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance across threads.
     */
    private volatile static SignInModel _instance;

    /**
     * 单例获取模型
     */
    public static SignInModel getInstance() {
        if (_instance == null) {
            synchronized (SignInModel.class) {
                if (_instance == null) {
                    _instance = new SignInModel();
                }
            }
        }
        return _instance;
    }

    /**
     * 获取签到列表数据
     */
    public void getSigns(Context context, CommonCallBack<SignDataBean> callBack) {
        // Only the token identifies the user, so no parameters are sent.
        HashMap<String, String> map = new HashMap<>();
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();

        MyHttpUtil.postWithToken("app/getNewSigns", map).execute(new ClassCallBack<Result<SignDataBean>>() {
            @Override
            public void onError(Call call, Exception e, int i) {
                ToastUtil.show("获取失败，请稍后再试哦~");
                // callBack must be non-null, because the error path calls it without a check.
                callBack.onError();
                loadingDialog.cancel();
            }

            @Override
            public void onResponse(Result<SignDataBean> result, int i) {
                try {
                    loadingDialog.cancel();
                    if (result != null && result.getResultCode() == 1 && result.getResultBody() != null) {
                        if (result.getResultBody().getTodaySign()) {
                            // The context must be an Activity here. Any other Context throws
                            // ClassCastException, which the catch below only prints, so the
                            // caller's callback is not reached.
                            SignInManager.getInstance().signIn((Activity) context);
                            // 签到球状态 0 时标记为 1 并通知刷新
                            if (BallManager.getInstance().getBallStatus(6) == 0) {
                                // Only the 0 to 1 transition posts the event, so reloading the
                                // list does not post it again.
                                BallManager.getInstance().saveBallStatus(6, 1);
                                EventBusHelper.post(new BallStatusEvent());
                            }
                        }
                        // The callback fires whether or not today is already signed.
                        if (null != callBack) {
                            callBack.onCallBack(result.getResultBody());
                        }
                    } else {
                        if (result != null && !TextUtils.isEmpty(result.getResultMsg())) {
                            ToastUtil.show(result.getResultMsg());
                        } else {
                            ToastUtil.show("获取失败，请稍后再试哦~");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 签到
     */
    public void sign(Context context, CommonCallBack<SignResultBean> callBack) {
        // Starts today's sign-in; the result body carries the activity and score to credit.
        HashMap<String, String> map = new HashMap<>();
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();

        MyHttpUtil.postWithToken("app/newSign", map).execute(new ClassCallBack<Result<SignResultBean>>() {
            @Override
            public void onError(Call call, Exception e, int i) {
                ToastUtil.show("签到失败，请稍后再试哦~");
                callBack.onError();
                loadingDialog.cancel();
            }

            @Override
            public void onResponse(Result<SignResultBean> result, int i) {
                try {
                    loadingDialog.cancel();
                    if (result != null && result.getResultCode() == 1 && result.getResultBody() != null) {
                        // Credits activity only when it is positive, with no callback, so the sign
                        // result does not wait on that request.
                        if (result.getResultBody().getActivity() > 0) {
                            ActiveModel.getInstance().addActiveCheckLogin(context,
                                    ActiveModel.TYPE_ACTIVE_SIGN,
                                    result.getResultBody().getActivity(),
                                    true,
                                    null);
                        }

                        if (result.getResultBody().getIntegral() > 0) {
                            // The returned integral field is written as the cached score before
                            // the app-wide score refresh.
                            SpScore.saveScore(result.getResultBody().getIntegral());
                            MyApplication.updateScore();
                        }

                        if (null != callBack) {
                            callBack.onCallBack(result.getResultBody());
                        }
                    } else {
                        if (result != null && !TextUtils.isEmpty(result.getResultMsg())) {
                            ToastUtil.show(result.getResultMsg());
                        } else {
                            ToastUtil.show("签到失败，请稍后再试哦~");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 补签
     */
    public void supSign(Context context, CommonCallBack<SignResultBean> callBack) {
        // Make-up sign for a missed day; it has the same request and response handling shape as
        // sign.
        HashMap<String, String> map = new HashMap<>();
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();

        MyHttpUtil.postWithToken("app/supNewSign", map).execute(new ClassCallBack<Result<SignResultBean>>() {
            @Override
            public void onError(Call call, Exception e, int i) {
                ToastUtil.show("签到失败，请稍后再试哦~");
                callBack.onError();
                loadingDialog.cancel();
            }

            @Override
            public void onResponse(Result<SignResultBean> result, int i) {
                try {
                    loadingDialog.cancel();
                    if (result != null && result.getResultCode() == 1 && result.getResultBody() != null) {
                        // Activity is credited the same way as in sign, only when it is positive.
                        if (result.getResultBody().getActivity() > 0) {
                            ActiveModel.getInstance().addActiveCheckLogin(context,
                                    ActiveModel.TYPE_ACTIVE_SIGN,
                                    result.getResultBody().getActivity(),
                                    true,
                                    null);
                        }

                        if (result.getResultBody().getGetIntegral() > 0) {
                            SpScore.saveScore(result.getResultBody().getIntegral());
                            MyApplication.updateScore();
                        }

                        if (null != callBack) {
                            callBack.onCallBack(result.getResultBody());
                        }
                    } else {
                        if (result != null && !TextUtils.isEmpty(result.getResultMsg())) {
                            ToastUtil.show(result.getResultMsg());
                        } else {
                            ToastUtil.show("签到失败，请稍后再试哦~");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 放弃补签
     */
    public void giveUpSupSign(Context context, NormalCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();

        // The body is an unused String, and only the code decides success.
        MyHttpUtil.postWithToken("app/newGiveUpSupSign", map).execute(new ClassCallBack<Result<String>>() {
            @Override
            public void onError(Call call, Exception e, int i) {
                loadingDialog.cancel();
                // Errors go back to the caller through onError(String) rather than a toast, so the
                // caller chooses how to show them. A network failure passes a fixed message.
                callBack.onError("阿偶~，网络丢失了");
            }

            @Override
            public void onResponse(Result<String> result, int i) {
                try {
                    loadingDialog.cancel();
                    if (result != null && result.getResultCode() == 1) {
                        if (null != callBack) {
                            callBack.onCall();
                        }
                    } else {
                        if (result != null && !TextUtils.isEmpty(result.getResultMsg())) {
                            if (null != callBack) {
                                callBack.onError(result.getResultMsg());
                            }
                        } else {
                            // With no server message, the fallback text is passed to onError; this
                            // path needs callBack to be non-null.
                            callBack.onError("获取失败，请稍后再试哦~");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取所有道具
     */
    public void getAllProperty(Context context, String type, CommonCallBack<PropertyBean> callBack) {
        HashMap<String, String> map = new HashMap<>();
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        // type is forwarded as-is to filter the backpack items the server returns.
        map.put("type", type);
        MyHttpUtil.postWithToken("user_exchange/getKnapsackInfo", map).execute(new ClassCallBack<Result<PropertyBean>>() {
            @Override
            public void onError(Call call, Exception e, int i) {
                loadingDialog.cancel();
                // A network failure only calls onError with no toast, whereas server-side failures
                // below toast and skip the callback.
                callBack.onError();
            }

            @Override
            public void onResponse(Result<PropertyBean> result, int i) {
                try {
                    loadingDialog.cancel();
                    if (result != null && result.getResultCode() == 1 && result.getResultBody() != null) {

                        if (null != callBack) {
                            callBack.onCallBack(result.getResultBody());
                        }
                    } else {
                        if (result != null && !TextUtils.isEmpty(result.getResultMsg())) {
                            ToastUtil.show(result.getResultMsg());
                        } else {
                            ToastUtil.show("获取失败，请稍后再试哦~");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
