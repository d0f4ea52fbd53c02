/*
 * Wraps the score endpoints behind a lazily created singleton. Each network method builds a string
 * map, posts it with the user token through MyHttpUtil, and handles the Result later in a
 * ClassCallBack, where a result code of 1 counts as success. On success the score paths write the
 * server's total to SpScore, some of them also call MyApplication.updateScore, and then they hand
 * the body to the caller's Callable. The add and consume entry points check SpUser login first and
 * otherwise hand a replay of the same request to LoginActivity.start. getRandom is a pure local
 * helper with no network call.
 */
package com.pritania.model;

import android.content.Context;
import android.text.TextUtils;

import com.lanrotro.toast.ToastUtil;
import com.pritania.MyApplication;
import com.pritania.cache.score.SpScore;
import com.pritania.core.login.LoginActivity;
import com.pritania.dialog.LoadingDialog;
import com.pritania.entity.ActiveBean;
import com.pritania.entity.GetHitBean;
import com.pritania.entity.HighPriceBean;
import com.pritania.entity.ScoreBean;
import com.pritania.http.ClassCallBack;
import com.pritania.http.MyHttpUtil;
import com.pritania.plugs.Callable;
import com.pritania.plugs.CommonCallBack;
import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.http.Result;

import java.util.HashMap;

import okhttp3.Call;

public class ScoreModel {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private volatile static ScoreModel _instance;

    /**
     * Source-type codes that callers pass as the type argument of addScore, which sends them as
     * the request's type field; addDoubleScore uses TYPE_SCORE_1.
     */
    public static String TYPE_SCORE_1 = "1";//签到获取和补签消耗
    public static String TYPE_SCORE_2 = "2";//用户通过小游戏获取积分
    public static String TYPE_SCORE_3 = "3";//账号登录
    public static String TYPE_SCORE_4 = "4";//广告奖励
    public static String TYPE_SCORE_5 = "5";//签到提醒
    public static String TYPE_SCORE_INHERIT = "6";//积分合并转移
    public static String TYPE_SCORE_7 = "7";//获取分享积分
    public static String TYPE_SCORE_8 = "8";//来自统计用的奖励
    public static String TYPE_SCORE_9 = "9";//获取推广积分
    public static String TYPE_SCORE_10 = "10";//获取玩游戏积分
    public static String TYPE_SCORE_11 = "11";//关注公众号
    public static String TYPE_SCORE_BIND_PHONE = "12";//绑定手机号
    public static String TYPE_SCORE_ACTIVE_EXCHANGE = "13";//兑换码兑换积分

    /**
     * Ids that callers pass as activeSourceId, which the add and consume requests send as
     * integralActivityId; addDoubleScore uses ID_ADD_SCORE_4.
     */
    public static String ID_ADD_SCORE_1 = "99996";
    public static String ID_ADD_SCORE_3 = "99998";
    public static String ID_ADD_SCORE_4 = "99995";
    public static String ID_ADD_SCORE_5 = "99991";
    public static String ID_ADD_SCORE_INHERIT = "99997";

    /**
     * Sent as the op field by getCriticalHit and getCritical30Hit.
     */
    public static String OP_SCORE_1 = "1";//看视频暴击，抽取暴击奖品
    public static String OP_SCORE_2 = "2";//每30轮前10轮的暴击大奖，抽取高价商品

    /**
     * 积分结果回调
     */
    public interface Info extends Callable<ScoreBean> {
        /**
         * Lets a caller implement only scoreInfo and still pass the object wherever a
         * Callable<ScoreBean> is expected, because the default call forwards straight to it.
         */
        void scoreInfo(ScoreBean bean);

        @Override
        default void call(ScoreBean data) {
            scoreInfo(data);
        }
    }

    /**
     * 按概率抽取暴击：命中时返回 (0,1] 之间的暴击比率，未命中返回 0
     *
     * @param rate 触发暴击的概率
     */
    public static double getRandom(double rate) {
        // Math.random is in [0,1), so a rate of 0 or below never hits. With rate 0.2 and random
        // 0.05 the hit returns 1 - 0.05/0.2 = 0.75, and random 0.3 returns 0. Smaller draws give
        // larger ratios, up to 1 at a draw of 0.
        double random = Math.random();
        return random < rate ? 1 - random / rate : 0;
    }

    /**
     * 单例获取模型
     */
    public static ScoreModel getInstance() {
        // The first check skips the lock once the instance exists, and the second check inside the
        // lock stops two threads that both saw null from building two instances.
        if (_instance == null) {
            synchronized (ScoreModel.class) {
                if (_instance == null) {
                    _instance = new ScoreModel();
                }
            }
        }
        return _instance;
    }

    /**
     * 增加积分 但是 积分账户没有积分 是不会 调用本接口的
     *
     * @param integral           数量
     * @param activeSourceId     积分来源 活动id（日志用）
     * @param type               积分来源（日志用）
     */
    public void addScore(Context context, String activeSourceId, String integral, String type, Callable<ScoreBean> callBack) {
        // When not logged in, the lambda given to LoginActivity.start reissues the same request
        // with an empty tip, so the caller's callback stays attached.
        if (SpUser.checkLogin()) {
            addScore(context, activeSourceId, integral, type, "", callBack);
        } else {
            LoginActivity.start(context, () -> addScore(context, activeSourceId, integral, type, "", callBack));
        }
    }

    /**
     * 增加积分 但是 积分账户没有积分 是不会 调用本接口的
     *
     * @param integral           数量
     * @param activeSourceId     积分来源 活动id（日志用）
     * @param type               积分来源（日志用）
     */
    public void addScore(Context context, String activeSourceId, String integral, String type, String tip, Callable<ScoreBean> callBack) {
        // Goes straight to the server without the login check, so callers of this overload must
        // already be logged in.
        HashMap<String, String> map = new HashMap<>();
        map.put("integralActivityId", activeSourceId);
        map.put("integral", integral);
        map.put("type", type);
        // TextUtils.isEmpty is true for null or "", so the short overload's "" leaves the tip key
        // out of the request entirely.
        if (!TextUtils.isEmpty(tip)) {
            map.put("tip", tip);
        }
        MyHttpUtil.postWithToken("app/takeIntegral", map).execute(new ClassCallBack<Result<ScoreBean>>() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // On a network failure the user sees the exception message and callBack is never
                // invoked.
                ToastUtil.show(e.getMessage());
            }

            @Override
            public void onResponse(Result<ScoreBean> result, int i) {
                if (result.getResultCode() == 1) {
                    // The cache is overwritten with the server's allScore total rather than
                    // incremented locally. The total is written and the app is told to refresh
                    // before the caller is notified.
                    SpScore.saveScore(result.getResultBody().getAllScore());
                    MyApplication.updateScore();

                    if (callBack != null) {
                        callBack.call(result.getResultBody());
                    }
                } else {
                    ToastUtil.show(result.getResultMsg());
                }
            }
        });
    }

    /**
     * 消耗积分（用于消耗积分的时候调用）
     *
     * @param activeSourceId 去奖品或者金额兑换的时候 填写奖品id或者金额id
     * @param integral       数量
     */
    public void consumeScore(Context context, String activeSourceId, String integral, Callable<ScoreBean> callBack) {
        // Forwards an empty tip; unlike addScore, consumeScores puts tip into the map
        // unconditionally, so the empty string is still sent.
        consumeScore(context, activeSourceId, integral, "", callBack);
    }

    /**
     * 消耗积分（用于消耗积分的时候调用）
     *
     * @param activeSourceId 去奖品或者金额兑换的时候 填写奖品id或者金额id
     * @param integral       数量
     */
    public void consumeScore(Context context, String activeSourceId, String integral, String tip, Callable<ScoreBean> callBack) {
        if (SpUser.checkLogin()) {
            // The same login gate as addScore: without a login, the request is handed to
            // LoginActivity.start to run later.
            consumeScores(context, activeSourceId, integral, tip, callBack);
        } else {
            LoginActivity.start(context, () -> {
                consumeScores(context, activeSourceId, integral, tip, callBack);
            });
        }
    }

    /**
     * 消耗积分
     *
     * @param context        上下文
     * @param activeSourceId 去奖品或者金额兑换的时候 填写奖品id或者金额id
     * @param integral       数量
     * @param callBack       当前积分数量
     */
    public void consumeScores(Context context, String activeSourceId, String integral, String tip, Callable<ScoreBean> callBack) {
        // The dialog is shown before the request and cancelled in both onError and onResponse, so
        // each outcome dismisses it.
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();

        HashMap<String, String> map = new HashMap<>();
        map.put("integralActivityId", activeSourceId);
        map.put("integral", integral);
        map.put("tip", tip);
        MyHttpUtil.postWithToken("app/reduceIntegral", map).execute(new ClassCallBack<Result<ScoreBean>>() {
            @Override
            public void onError(Call call, Exception e, int i) {
                ToastUtil.show(e.getMessage());
                loadingDialog.cancel();
            }

            @Override
            public void onResponse(Result<ScoreBean> result, int i) {
                loadingDialog.cancel();
                if (result.getResultCode() == 1) {
                    // Stores the remaining total reported by the server; callBack receives the
                    // whole ScoreBean.
                    SpScore.saveScore(result.getResultBody().getAllScore());
                    if (callBack != null) {
                        callBack.call(result.getResultBody());
                    }
                } else {
                    ToastUtil.show(result.getResultMsg());
                }
            }
        });
    }

    /**
     * 获取用户积分信息
     *
     * @param callBack 获取到积分数量
     */
    public void getUserScoreInfo(Context context, Callable<ScoreBean> callBack) {
        // Only the token identifies the user, so the map stays empty; network errors are ignored
        // and callBack is not called.
        HashMap<String, String> map = new HashMap<>();
        MyHttpUtil.postWithToken("app/getIntegralInfo", map).execute(new ClassCallBack<Result<ScoreBean>>() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(Result<ScoreBean> result, int i) {
                if (result.getResultCode() == 1) {
                    // Caches the server total and passes the body on; this overload does not call
                    // MyApplication.updateScore.
                    SpScore.saveScore(result.getResultBody().getAllScore());
                    if (callBack != null) {
                        callBack.call(result.getResultBody());
                    }
                }
            }
        });
    }

    /**
     * 兑换优惠码
     */
    public void exchangeScore(Context context, String cardNum, Callable<ScoreBean> callBack) {
        // cardNum is the redemption code the user typed; a loading dialog covers the request and
        // is cancelled in both outcomes.
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();

        HashMap<String, String> map = new HashMap<>();
        map.put("cardNum", cardNum);
        MyHttpUtil.postWithToken("app/exchangeCardNum", map).execute(new ClassCallBack<Result<ScoreBean>>() {
            @Override
            public void onError(Call call, Exception e, int i) {
                loadingDialog.cancel();
                ToastUtil.show(e.getMessage());
            }

            @Override
            public void onResponse(Result<ScoreBean> result, int i) {
                loadingDialog.cancel();
                if (result.getResultCode() == 1) {
                    // A body type of 1 means the code was redeemed as score, so allScore becomes
                    // the new cached total. Any other type credits the same number as activity
                    // through ActiveModel. It is cast to int first, so 30.9 becomes 30, and
                    // updateActive then runs in that credit's callback.
                    if (result.getResultBody().getType() == 1) {
                        SpScore.saveScore(result.getResultBody().getAllScore());
                        MyApplication.updateScore();
                    } else {
                        ActiveModel.getInstance().addActiveCheckLogin(context,
                                ActiveModel.TYPE_ACTIVE_EXCHANGE_CODE,
                                (int) result.getResultBody().getAllScore(),
                                true,
                                new Callable<ActiveBean>() {
                                    @Override
                                    public void call(ActiveBean result) {
                                        MyApplication.updateActive();
                                    }
                                });
                    }

                    // Runs after either branch, so the caller gets the body whether it was stored
                    // as score or forwarded as activity.
                    if (callBack != null) {
                        callBack.call(result.getResultBody());
                    }
                } else {
                    ToastUtil.show(result.getResultMsg());
                }
            }
        });
    }


    /**
     * 获取摇一摇积分
     */
    public void addHitRecord(Context context, String pid, CommonCallBack<GetHitBean> callBack) {
        // Sends only pid. getCriticalHit posts to the same endpoint with ratio and op instead.
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("pid", pid);
        MyHttpUtil.postWithToken("app/addHitRecord", map).execute(new ClassCallBack<Result<GetHitBean>>() {
            @Override
            public void onError(Call call, Exception e, int i) {
                loadingDialog.cancel();
                callBack.onError();
            }

            @Override
            public void onResponse(Result<GetHitBean> result, int i) {
                // Both a null result and a code other than 1 call onError and show a toast. The
                // toast uses the server message when it is non-empty and a fixed fallback
                // otherwise.
                try {
                    loadingDialog.cancel();
                    if (result != null) {
                        if (result.getResultCode() == 1) {
                            if (null != callBack) {
                                callBack.onCallBack(result.getResultBody());
                            }
                        } else {
                            if (!TextUtils.isEmpty(result.getResultMsg())) {
                                callBack.onError();
                                ToastUtil.show(result.getResultMsg());
                            } else {
                                callBack.onError();
                                ToastUtil.show("获取失败，请稍后再试哦~");
                            }
                        }
                    } else {
                        callBack.onError();
                        ToastUtil.show("获取失败，请稍后再试哦~");
                    }
                } catch (Exception e) {
                    // An exception thrown while handling the response is only printed, after the
                    // dialog is cancelled again.
                    loadingDialog.cancel();
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取摇一摇基础数据
     */
    public void getHitRecord(Context context, CommonCallBack<GetHitBean> callBack) {
        // No loading dialog here, so it can run in the background, for example on screen load.
        HashMap<String, String> map = new HashMap<>();
        MyHttpUtil.postWithToken("app/getHitRecord", map).execute(new ClassCallBack<Result<GetHitBean>>() {
            @Override
            public void onError(Call call, Exception e, int i) {
                callBack.onError();
            }

            @Override
            public void onResponse(Result<GetHitBean> result, int i) {
                try {
                    if (result != null) {
                        if (result.getResultCode() == 1) {
                            if (null != callBack) {
                                callBack.onCallBack(result.getResultBody());
                            }
                        } else if (result.getResultCode() == 0) {
                            // A result code of 0 is a success distinct from onError, delivered as
                            // onCallBack(null), so callers must accept a null GetHitBean.
                            if (null != callBack) {
                                callBack.onCallBack(null);
                            }
                        } else {
                            // Any other code, or a null result, reports onError with the fallback
                            // toast.
                            callBack.onError();
                            ToastUtil.show("获取失败，请稍后再试哦~");
                        }
                    } else {
                        callBack.onError();
                        ToastUtil.show("获取失败，请稍后再试哦~");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取用户积分信息
     *
     * @param callBack 获取到积分数量
     */
    public void getUserScoreInfo(Callable<ScoreBean> callBack) {
        HashMap<String, String> map = new HashMap<>();
        MyHttpUtil.postWithToken("app/getIntegralInfo", map).execute(new ClassCallBack<Result<ScoreBean>>() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(Result<ScoreBean> result, int i) {
                // Unlike the Context overload, this one checks the result for null and also
                // refreshes the app-wide score after caching it.
                if (result != null && result.getResultCode() == 1) {
                    SpScore.saveScore(result.getResultBody().getAllScore());
                    MyApplication.updateScore();
                    if (callBack != null) {
                        callBack.call(result.getResultBody());
                    }
                }
            }
        });
    }

    /**
     * 看视频翻倍：再领取一次双倍的奖励积分
     */
    public void addDoubleScore(Context context, ScoreBean bean, Callable<ScoreBean> callBack) {
        // Claims twice the bean's reward through the login-checking addScore with no tip, so a
        // reward of 15 is sent as "30".
        addScore(context, ID_ADD_SCORE_4, String.valueOf(bean.getRewardScore() * 2), TYPE_SCORE_1, callBack);
    }

    /**
     * 暴击：按暴击比率抽取暴击奖品（中奖记录）
     *
     * @param ratio 暴击比率
     * @param op    暴击类型
     */
    public void getCriticalHit(Context context, String ratio, String op, Callable<GetHitBean> callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ratio", ratio);
        map.put("op", op);
        // Posts ratio and op to the addHitRecord endpoint. A failure code shows the server
        // message, while a null result and network errors beyond the toast leave callBack
        // uncalled.
        MyHttpUtil.postWithToken("app/addHitRecord", map).execute(new ClassCallBack<Result<GetHitBean>>() {
            @Override
            public void onError(Call call, Exception e, int i) {
                ToastUtil.show(e.getMessage());
            }

            @Override
            public void onResponse(Result<GetHitBean> result, int i) {
                if (result != null && result.getResultCode() == 1) {
                    if (callBack != null) {
                        callBack.call(result.getResultBody());
                    }
                } else if (result != null) {
                    ToastUtil.show(result.getResultMsg());
                }
            }
        });
    }

    /**
     * 暴击大奖：按暴击比率抽取高价商品，失败时回调 null
     *
     * @param ratio 暴击比率
     * @param op    暴击类型
     */
    public void getCritical30Hit(Context context, String ratio, String op, Callable<HighPriceBean> callBack) {
        // callBack must not be null, because every path calls it.
        HashMap<String, String> map = new HashMap<>();
        map.put("ratio", ratio);
        map.put("op", op);
        MyHttpUtil.postWithToken("app/getHighPriceProduct", map).execute(new ClassCallBack<Result<HighPriceBean>>() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // It receives null on a network error, a null result or any code other than 1, and
                // the body only on success.
                callBack.call(null);
            }

            @Override
            public void onResponse(Result<HighPriceBean> result, int i) {
                callBack.call(result != null && result.getResultCode() == 1 ? result.getResultBody() : null);
            }
        });
    }
}
