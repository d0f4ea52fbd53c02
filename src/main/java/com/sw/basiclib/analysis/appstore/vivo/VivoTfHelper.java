package com.sw.basiclib.analysis.appstore.vivo;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanrotro.log.KLog;
import com.lanrotro.umeng.OaidHelper;
import com.sw.basiclib.advertisement.base.AdType;
import com.sw.basiclib.analysis.appstore.AppStoreTfBean;
import com.sw.basiclib.analysis.appstore.SpAppStoreTf;
import com.sw.basiclib.entity.RewardInfoBean;
import com.sw.basiclib.http.ClassCallBack;
import com.sw.basiclib.http.Result;
import com.sw.basiclib.utils.ChannelHelper;
import com.sw.basiclib.utils.UuidHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

public class VivoTfHelper {

    private static String BASE_URL = "https://www.app-backend.example/miniapp/app/";

    private static String URL_BIND_VIVO = BASE_URL + "bindVivoNoAdId";

    private static String URL_SAVE_REWARD_CPM = BASE_URL + "saveAdCpmVivo";

    private static String URL_SAVE_OTHER_CPM = BASE_URL + "saveAdOtherCpmVivo";

    private static String URL_VIVO_RETENTION = BASE_URL + "vivoRetention";

    private static String mToken = "";

    private static boolean mIsVivo = false;

    public static void init() {
        mIsVivo = TextUtils.equals("vivo", ChannelHelper.getChannel());
    }

    /**
     * 上报设备信息进行绑定
     */
    public static void bindVivo(Context context) {
        if (SpVivoTf.isBind() || !mIsVivo) {
            return;
        }
        Map map = new HashMap();
        try {
            String imei = UuidHelper.getIMIEStatus(context);
            if (!TextUtils.isEmpty(imei)) {
                map.put("imei", imei);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String oaid = OaidHelper.getOaid(context);
        if (!TextUtils.isEmpty(oaid)) {
            map.put("oaid", oaid);
        }
        try {
            String mac = UuidHelper.getMacAddress(context);
            if (!TextUtils.isEmpty(mac)) {
                map.put("mac", mac);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String androidId = UuidHelper.getAndroidId(context);
        if (!TextUtils.isEmpty(androidId)) {
            map.put("androidId", androidId);
        }
        KLog.e("fuck==bindVivo" + map.toString());
        reportBindVivo(URL_BIND_VIVO, map, 1);
    }

    private static void reportBindVivo(String url, Map map, int i) {
        if (i < 0) {
            return;
        }
        OkHttpUtils.postString().url(url).content(new Gson().toJson(map))
                .addHeader("token", mToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new ClassCallBack<Result<AppStoreTfBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                KLog.e("tester==fuck==" + e.getMessage());
                reportBindVivo(url, map, i - 1);
            }

            @Override
            public void onResponse(Result<AppStoreTfBean> response, int id) {
                KLog.e("tester==fuck==" + response.toString());
                if (response != null && response.getResultCode() == 1) {
                    SpVivoTf.saveBind();
                    AppStoreTfBean other = response.getResultBody();
                    String newChannel = other.getChannel();
                    if (!TextUtils.isEmpty(newChannel)) {
                        if (!TextUtils.equals(newChannel, ChannelHelper.getChannel())) {
                            SpAppStoreTf.saveAppStoreTfChannel(newChannel);
                        }
                    }
                } else if (response != null && response.getResultCode() == -1) {
                    reportBindVivo(url, map, i - 1);
                }
            }
        });
    }

    /**
     * 上报广告cpm价值
     */
    public static void addRewardCpmInfo(RewardInfoBean info) {
        if (!mIsVivo) {
            return;
        }
        Map map = new HashMap();
        map.put("cpm", info.getCpm());
        map.put("adn", info.getAdn());
        map.put("firstOpenApp", info.getFirstOpenApp());
        map.put("userValue", info.getUserValue());
        if (info.getAdType() != null) {
            String type = "1";
            if (info.getAdType() != AdType.REWARD_VIDEO) {
                if (info.getAdType() == AdType.INFO_FLOW) {
                    type = "2";
                } else if (info.getAdType() == AdType.INSERT) {
                    type = "3";
                } else if (info.getAdType() == AdType.FULL_INSERT) {
                    type = "4";
                } else if (info.getAdType() == AdType.BANNER) {
                    type = "5";
                }
            }
            map.put("type", type);
        }
        map.put("userType", info.getUserType());
        KLog.e("tester==fuck==" + map.toString());
        reportRewardCpmInfo(map, 1);
    }

    private static void reportRewardCpmInfo(Map map, int i) {
        if (i < 0) {
            return;
        }
        OkHttpUtils.postString().url(URL_SAVE_REWARD_CPM).content(new Gson().toJson(map))
                .addHeader("token", mToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new ClassCallBack<Result>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                KLog.e("tester==fuck==" + e.getMessage());
                reportRewardCpmInfo(map, i - 1);
            }

            @Override
            public void onResponse(Result response, int id) {
                KLog.e("tester==fuck==" + response.toString());
                if (response != null && response.getResultCode() == -1) {
                    reportRewardCpmInfo(map, i - 1);
                }
            }
        });
    }

    /**
     * 添加其它cpm价值
     */
    public static void addOtherCpmInfo(String cpm, AdType adType) {
        if (!mIsVivo) {
            return;
        }
        Map map = new HashMap();
        map.put("cpm", cpm);
        if (adType != null) {
            String type = "1";
            if (adType != AdType.REWARD_VIDEO) {
                if (adType == AdType.INFO_FLOW) {
                    type = "2";
                } else if (adType == AdType.INSERT) {
                    type = "3";
                } else if (adType == AdType.FULL_INSERT) {
                    type = "4";
                } else if (adType == AdType.BANNER) {
                    type = "5";
                }
            }
            map.put("type", type);
        }
        KLog.e("tester==fuck==" + map.toString());
        reportOtherCpmInfo(map, 1);
    }

    private static void reportOtherCpmInfo(Map map, int i) {
        if (i < 0) {
            return;
        }
        OkHttpUtils.postString().url(URL_SAVE_OTHER_CPM).content(new Gson().toJson(map))
                .addHeader("token", mToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new ClassCallBack<Result>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                KLog.e("tester==fuck==" + e.getMessage());
                reportOtherCpmInfo(map, i - 1);
            }

            @Override
            public void onResponse(Result response, int id) {
                KLog.e("tester==fuck==" + response.toString());
                if (response != null && (response.getResultCode() == -1 || TextUtils.equals(response.getResultMsg(), "请勿重复请求"))) {//失败或重复请求时延迟一秒重试
                    Handler handler = new Handler();
                    handler.postDelayed(() -> reportOtherCpmInfo(map, i - 1), 1000);
                }
            }
        });
    }

    /**
     * 上报次留
     */
    public static void reportRetainedNextDay() {
        if (SpVivoTf.isReportRetainNextDay() || !mIsVivo) {
            return;
        }
        Map map = new HashMap();
        OkHttpUtils.postString().url(URL_VIVO_RETENTION).addHeader("token", mToken)
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new ClassCallBack<Result>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                KLog.e("tester==fuck==" + e.getMessage());
            }

            @Override
            public void onResponse(Result response, int id) {
                KLog.e("tester==fuck==" + response.toString());
                if (response != null && response.getResultCode() == 1) {
                    SpVivoTf.saveReportRetainNextDay();
                }
            }
        });
    }

    public static void updateToken(String t) {
        mToken = t;
    }
}
