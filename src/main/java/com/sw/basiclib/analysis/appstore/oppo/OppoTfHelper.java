package com.sw.basiclib.analysis.appstore.oppo;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanrotro.log.KLog;
import com.lanrotro.umeng.OaidHelper;
import com.sw.basiclib.advertisement.base.AdType;
import com.sw.basiclib.analysis.appstore.AppStoreTfBean;
import com.sw.basiclib.analysis.appstore.SpAppStoreTf;
import com.sw.basiclib.analysis.csj_active.CryptoOffsiteUtils;
import com.sw.basiclib.entity.NetIpBean;
import com.sw.basiclib.entity.RewardInfoBean;
import com.sw.basiclib.http.BaseHttpConfig;
import com.sw.basiclib.http.ClassCallBack;
import com.sw.basiclib.http.Result;
import com.sw.basiclib.utils.ChannelHelper;
import com.sw.basiclib.utils.UuidHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * OPPO推广助手
 */
public class OppoTfHelper {

    private static String URL_BIND_OPPO = BaseHttpConfig.MINI_APP_URL + "app/bindOppoNoAdId";  //绑定OPPO应用商店推广
    private static String URL_SAVE_REWARD_CPM = BaseHttpConfig.MINI_APP_URL + "app/saveAdCpmOppo"; //OPPO应用商店上报激励CPM接口
    private static String URL_SAVE_OTHER_CPM = BaseHttpConfig.MINI_APP_URL + "app/saveAdOtherCpmOppo"; //OPPO应用商店上报非激励CPM接口
    private static String URL_ACTIVATE_NO_AD_ID = BaseHttpConfig.BASE_URL + "behaviors_tf/oppo/activateNoAdId"; //OPPO应用商店激活接口
    private static String URL_CLIENT_IP = BaseHttpConfig.MINI_APP_URL + "config/getIP"; //获取客户端IP

    private static String mToken = "";
    private static String mAppId = "";
    private static boolean mIsOppo = false;

    /**
     * 初始化OPPO推广助手
     */
    public static void init(String appId) {
        mAppId = appId;

        //OPPO推广助手是否有效
        if (!TextUtils.equals("oppo", ChannelHelper.getChannel())) {
            mIsOppo = false;
        } else {
            mIsOppo = true;
        }
    }

    /**
     * ============================================绑定OPPO===============================================
     */
    public static void bindOppo(Context context) {
        if (SpOppoTf.isBind() || !mIsOppo) return;

        Map map = new HashMap();
        try {
            String imei = UuidHelper.getIMIEStatus(context);
            if (!TextUtils.isEmpty(imei)) map.put("imei", imei);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String oaid = OaidHelper.getOaid(context);
        if (!TextUtils.isEmpty(oaid)) map.put("oaid", oaid);
        try {
            String mac = UuidHelper.getMacAddress(context);
            if (!TextUtils.isEmpty(mac)) map.put("mac", mac);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String androidId = UuidHelper.getAndroidId(context);
        if (!TextUtils.isEmpty(androidId)) map.put("androidId", androidId);

        reportBindOppo(URL_BIND_OPPO, map, 1);
    }

    private static void reportBindOppo(String url, Map map, int retry) {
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
                reportBindOppo(url, map, retry - 1);
            }

            @Override
            public void onResponse(Result<AppStoreTfBean> response, int id) {
                KLog.e("dev==fuck==" + response.toString());
                if (response != null && response.getResultCode() == 1) {
                    SpOppoTf.saveBind();
                    String channel = response.getResultBody().getChannel();
                    if (!TextUtils.isEmpty(channel) && !TextUtils.equals(channel, ChannelHelper.getChannel())) {
                        SpAppStoreTf.saveAppStoreTfChannel(channel);
                    }
                } else if (response != null && response.getResultCode() == -1) {
                    reportBindOppo(url, map, retry - 1);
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
        if (!mIsOppo) return;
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
        if (!mIsOppo) return;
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

    /**
     * 上报次留活跃
     */
    public static void reportRetainedNextDay(final Context context) {
        if (SpOppoTf.isReportRetainNextDay() || !mIsOppo) return;
        getClientIp(new ClassCallBack<Result<NetIpBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                reportRetainedNextDay(context, "");
            }

            @Override
            public void onResponse(Result<NetIpBean> response, int id) {
                if (response != null && response.getResultBody() != null && !TextUtils.isEmpty(response.getResultBody().getIp())) {
                    reportRetainedNextDay(context, response.getResultBody().getIp());
                } else {
                    reportRetainedNextDay(context, "");
                }
            }
        });
    }

    private static void reportRetainedNextDay(Context context, String ip) {
        Map map = new HashMap();
        try {
            String imei = UuidHelper.getIMIEStatus(context);
            if (!TextUtils.isEmpty(imei)) map.put("imei", imei);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String oaid = OaidHelper.getOaid(context);
        if (!TextUtils.isEmpty(oaid)) map.put("oaid", oaid);
        if (!TextUtils.isEmpty(ip)) map.put("ip", ip);
        map.put("type", 4);
        map.put("appId", mAppId);

        OkHttpUtils.postString().url(URL_ACTIVATE_NO_AD_ID)
                .content(CryptoOffsiteUtils.getInstance().encrypt(new Gson().toJson(map)))
                .addHeader("token", mToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new ClassCallBack<Result>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                KLog.e("dev==fuck==" + e.getMessage());

            }

            @Override
            public void onResponse(Result response, int id) {
                KLog.e("dev==fuck==" + response.toString());
                if (response != null && response.getResultCode() == 0) {
                    SpOppoTf.saveReportRetainNextDay();
                }
            }
        });
    }

    /**
     * 获取客户端IP
     *
     * @param back 请求回调
     */
    private static void getClientIp(ClassCallBack<Result<NetIpBean>> back) {
        //请求参数
        Map map = new HashMap<>();

        //请求
        OkHttpUtils.get().url(URL_CLIENT_IP).params(map).build()
                .execute(back);
    }

    public static void updateToken(String token) {
        mToken = token;
    }
}
