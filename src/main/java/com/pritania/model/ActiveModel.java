package com.pritania.model;

import android.content.Context;

import com.lanrotro.toast.ToastUtil;
import com.pritania.MyApplication;
import com.pritania.cache.SpActive;
import com.pritania.core.login.LoginActivity;
import com.pritania.entity.ActiveBean;
import com.pritania.entity.ScoreBean;
import com.pritania.http.ClassCallBack;
import com.pritania.http.MyHttpUtil;
import com.pritania.plugs.Callable;
import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.http.Result;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * @Describe 活跃度
 */
public class ActiveModel {

    public static String TYPE_ACTIVE_SIGN = "1";
    public static String TYPE_ACTIVE_DETAINMENT = "2";
    public static String TYPE_ACTIVE_FREE = "3";
    public static String TYPE_ACTIVE_SCORE_EXCHANGE = "4";
    public static String TYPE_SCORE_ACTIVE_EXCHANGE = "5";
    public static String TYPE_ACTIVE_EXCHANGE_CODE = "6";
    public static String TYPE_ACTIVE_LUCKY_WHEEL = "7";
    public static String TYPE_ACTIVE_ONE_LINE = "8";
    public static String TYPE_ACTIVE_DAILY_MISSION = "9";
    public static String TYPE_SCORE_WELFARE_VIDEO = "10";
    public static String TYPE_ACTIVE_MINE_VIDEO = "11";
    public static String TYPE_ACTIVE_RANKING = "12";
    public static String TYPE_AD_CONTENT_GET_ALL = "13";

    private static volatile ActiveModel _instance;

    /**
     * 活跃度结果回调
     */
    public interface Info extends Callable<ActiveBean> {
        void info(ActiveBean bean);

        @Override
        default void call(ActiveBean data) {
            info(data);
        }
    }

    public ActiveModel() {
    }

    public static ActiveModel getInstance() {
        if (_instance == null) {
            synchronized (ActiveModel.class) {
                if (_instance == null) {
                    _instance = new ActiveModel();
                }
            }
        }
        return _instance;
    }


    /**
     * 添加活跃度，检查登录之后
     * isAdd 为true时增加activity，反之减少
     */
    public void addActiveCheckLogin(Context context, String type, int activity, boolean isAdd, Callable<ActiveBean> callBack) {
        if (SpUser.checkLogin()) {
            addActive(type, activity, isAdd, callBack);
        } else {
            LoginActivity.start(context, () -> addActive(type, activity, isAdd, callBack));
        }
    }

    /**
     * 消耗活跃度（活跃度兑换金币），检查登录之后
     */
    public void consumeActive(Context context, int activity, Callable<ActiveBean> callBack) {
        addActiveCheckLogin(context, TYPE_SCORE_ACTIVE_EXCHANGE, activity, false, callBack);
    }

    /**
     * 添加积分，检查登录之后
     * isAdd 为true时增加积分，反之减少
     */
    public void addScoreCheckLogin(Context context, String type, int score, boolean isAdd, Callable<ScoreBean> callBack) {
        ScoreModel.getInstance().addScore(context, ScoreModel.ID_ADD_SCORE_4, (isAdd ? "" : "-") + score, type, callBack);
    }

    /**
     * 获取活跃度
     */
    public void getUserActivity(Callable<ActiveBean> callBack) {
        Map<String, String> map = new HashMap<>();
        MyHttpUtil.postWithToken("app/getUserActivity", map)
                .execute(new ClassCallBack<Result<ActiveBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(Result<ActiveBean> response, int id) {
                        if (response != null
                                && response.getResultCode() == 1) {
                            SpActive.saveActive(response.getResultBody().getActivity());
                            MyApplication.updateActive();
                            if (callBack != null) {
                                callBack.call(response.getResultBody());
                            }
                        }
                    }
                });
    }

    /**
     * 添加活跃度
     */
    private void addActive(String type, int activity, boolean isAdd, Callable<ActiveBean> callBack) {
        Map<String, String> map = new HashMap<>();

        if (isAdd) {
            map.put("activity", String.valueOf(activity));
        } else {
            map.put("activity", "-" + activity);
        }
        map.put("type", type);

        MyHttpUtil.postWithToken("app/addActivity", map)
                .execute(new ClassCallBack<Result<ActiveBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onResponse(Result<ActiveBean> response, int id) {
                        if (response == null) return;
                        if (response.getResultCode() == 1) {
                            SpActive.saveActive(response.getResultBody().getActivity());
                            MyApplication.updateActive();
                            if (callBack != null) {
                                callBack.call(response.getResultBody());
                            }
                        } else {
                            ToastUtil.show(response.getResultMsg());
                        }
                    }
                });
    }


}
