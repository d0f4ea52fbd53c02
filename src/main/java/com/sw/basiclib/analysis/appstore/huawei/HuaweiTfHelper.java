package com.sw.basiclib.analysis.appstore.huawei;

import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanrotro.log.KLog;
import com.sw.basiclib.advertisement.base.AdType;
import com.sw.basiclib.analysis.appstore.AppStoreTfBean;
import com.sw.basiclib.entity.RewardInfoBean;
import com.sw.basiclib.http.BaseHttpConfig;
import com.sw.basiclib.http.ClassCallBack;
import com.sw.basiclib.http.Result;
import com.sw.basiclib.utils.ChannelHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 华为推广助手
 */
public class HuaweiTfHelper {

    private static String URL_BIND_HUAWEI = BaseHttpConfig.MINI_APP_URL + "app/bindHuawei";  //绑定华为应用商店推广
    private static String URL_SAVE_REWARD_CPM = BaseHttpConfig.MINI_APP_URL + "app/saveAdCpmHuawei"; //华为应用商店上报激励CPM接口
    private static String URL_SAVE_OTHER_CPM = BaseHttpConfig.MINI_APP_URL + "app/saveAdOtherCpmHuawei"; //华为应用商店上报非激励CPM接口

    private static String mToken = "";
    private static boolean mIsHuawei = false;

    /**
     * 初始化华为推广助手
     */
    public static void init() {
        //华为推广助手是否有效
        if (!TextUtils.equals("huawei", ChannelHelper.getChannel())) {
            mIsHuawei = false;
        } else {
            mIsHuawei = true;
        }
    }

    /**
     * ============================================绑定华为===============================================
     */
    public static void bindHuawei() {
        if (SpHuaweiTf.isBind() || !mIsHuawei) return;
        Map map = new HashMap();
        reportBindHuawei(URL_BIND_HUAWEI, map, 1);
    }

    private static void reportBindHuawei(String url, Map map, int retry) {
        if (retry < 0) {
            return;
        }

        OkHttpUtils.postString().url(url)
                .content(new Gson().toJson(map))
                .addHeader("token", mToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new ClassCallBack<Result<AppStoreTfBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                KLog.e("dev==fuck==" + e.getMessage());
                reportBindHuawei(url, map, retry - 1);
            }

            @Override
            public void onResponse(Result<AppStoreTfBean> response, int id) {
                KLog.e("dev==fuck==" + response.toString());
                if (response != null && response.getResultCode() == 1) {
                    SpHuaweiTf.saveBind();
                } else if (response != null && response.getResultCode() == -1) {
                    reportBindHuawei(url, map, retry - 1);
                }
            }
        });
    }

    /**
     * ============================================激励CPM===============================================
     */
    /**
     * 添加激励CPM
     */
    public static void addRewardCpmInfo(RewardInfoBean rewardInfoBean) {
        if (!mIsHuawei) return;
        Map map = new HashMap();
        map.put("cpm", rewardInfoBean.getCpm());
        map.put("adn", rewardInfoBean.getAdn());
        map.put("firstOpenApp", rewardInfoBean.getFirstOpenApp());
        map.put("userValue", rewardInfoBean.getUserValue());
        if (rewardInfoBean.getAdType() != null) {
            String type = "1";
            if (rewardInfoBean.getAdType() == AdType.REWARD_VIDEO) {
                type = "1";
            } else if (rewardInfoBean.getAdType() == AdType.INFO_FLOW) {
                type = "2";
            } else if (rewardInfoBean.getAdType() == AdType.INSERT) {
                type = "3";
            } else if (rewardInfoBean.getAdType() == AdType.FULL_INSERT) {
                type = "4";
            } else if (rewardInfoBean.getAdType() == AdType.BANNER) {
                type = "5";
            }
            map.put("type", type);
        }
        map.put("userType", rewardInfoBean.getUserType());
        KLog.e("dev==fuck==" + map.toString());
        reportRewardCpmInfo(map, 1);
    }


    private static void reportRewardCpmInfo(Map map, int retry) {
        if (retry < 0) {
            return;
        }

        OkHttpUtils.postString().url(URL_SAVE_REWARD_CPM)
                .content(new Gson().toJson(map))
                .addHeader("token", mToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new ClassCallBack<Result>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                KLog.e("dev==fuck==" + e.getMessage());
                reportRewardCpmInfo(map, retry - 1);
            }

            @Override
            public void onResponse(Result response, int id) {
                KLog.e("dev==fuck==" + response.toString());
                if (response != null && response.getResultCode() == -1) {
                    reportRewardCpmInfo(map, retry - 1);
                }
            }
        });
    }

    /**
     * ============================================非激励CPM===============================================
     */
    /**
     * 非激励CPM
     */
    public static void addOtherCpmInfo(String cpm, AdType adType) {
        if (!mIsHuawei) return;
        Map map = new HashMap();
        map.put("cpm", cpm);
        if (adType != null) {
            String type = "1";
            if (adType == AdType.REWARD_VIDEO) {
                type = "1";
            } else if (adType == AdType.INFO_FLOW) {
                type = "2";
            } else if (adType == AdType.INSERT) {
                type = "3";
            } else if (adType == AdType.FULL_INSERT) {
                type = "4";
            } else if (adType == AdType.BANNER) {
                type = "5";
            }
            map.put("type", type);
        }
        KLog.e("dev==fuck==" + map.toString());
        reportOtherCpmInfo(map, 1);
    }

    private static void reportOtherCpmInfo(Map map, int retry) {
        if (retry < 0) {
            return;
        }

        OkHttpUtils.postString().url(URL_SAVE_OTHER_CPM)
                .content(new Gson().toJson(map))
                .addHeader("token", mToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new ClassCallBack<Result>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                KLog.e("dev==fuck==" + e.getMessage());
                reportOtherCpmInfo(map, retry - 1);
            }

            @Override
            public void onResponse(Result response, int id) {
                KLog.e("dev==fuck==" + response.toString());
                if (response != null && (response.getResultCode() == -1 || TextUtils.equals(response.getResultMsg(), "请勿重复请求"))) {
                    new Handler().postDelayed(() -> {
                        reportOtherCpmInfo(map, retry - 1);
                    }, 1000);
                }
            }
        });
    }

    public static void updateToken(String token) {
        mToken = token;
    }
}
