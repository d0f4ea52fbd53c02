package com.sw.basiclib.analysis.ks_event;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanrotro.log.KLog;
import com.lanrotro.umeng.OaidHelper;
import com.sw.basiclib.analysis.csj_active.CryptoOffsiteUtils;
import com.sw.basiclib.cache.active.SpActive;
import com.sw.basiclib.cache.score.SpScore;
import com.sw.basiclib.http.BaseHttpConfig;
import com.sw.basiclib.http.ClassCallBack;
import com.sw.basiclib.http.Result2;
import com.sw.basiclib.utils.ChannelHelper;
import com.sw.basiclib.utils.DateUtil;
import com.sw.basiclib.utils.MD5;
import com.sw.basiclib.utils.UuidHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

public class KsEventReportHelper {

    private static String URL = BaseHttpConfig.BASE_URL + "behaviors_tf/ks/activate";
    private static String mAppId = "";

    public static void initParams(String appId) {
        mAppId = appId;
    }


    public static void apiReport(Context context, KsEventEnum eventType) {
        String channel = ChannelHelper.getChannel(context);
        if (TextUtils.isEmpty(channel) || !channel.contains("kuaishou")) {
            return;
        }
        if (SpKsEventReport.isReport(String.valueOf(eventType.eventType()))) {
            return;
        }
        Map map = new HashMap();
        try {
            String imeiStatus = UuidHelper.getIMIEStatus(context);
            if (!TextUtils.isEmpty(imeiStatus)) {
                map.put("imei", MD5.getMd5(imeiStatus));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String oaid = OaidHelper.getOaid(context);
            if (!TextUtils.isEmpty(oaid)) {
                map.put("oaid", oaid);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String macAddress = UuidHelper.getMacAddress(context);
            if (!TextUtils.isEmpty(macAddress)) {
                map.put("mac", macAddress);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String android_id = UuidHelper.getAndroidId(context);
            if (!TextUtils.isEmpty(android_id)) {
                map.put("androidId", android_id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("type", (eventType.eventType()));
        map.put("channel", ChannelHelper.getChannel());
        map.put("appId", mAppId);
        map.put("count", 0);
        map.put("cpm", 0);
        map.put("score", String.valueOf(SpScore.getScore()));
        map.put("active", String.valueOf(SpActive.getActive()));
        map.put("deviceId", "");
        map.put("ltv", 0);
        map.put("uid", "");
        map.put("regTime", "");
        KLog.e("apiReport" + map);
        report(map, eventType, 1);

    }

    private static void report(Map map, KsEventEnum eventType, int retry) {
        if (retry < 0) {
            return;
        }
        OkHttpUtils
                .postString()
                .url(URL)
                .content(CryptoOffsiteUtils.getInstance().encrypt(new Gson().toJson(map)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ClassCallBack<Result2>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        KLog.e("devtag==apiReport==" + e.getMessage());
                        report(map, eventType, retry - 1);
                    }

                    @Override
                    public void onResponse(Result2 response, int id) {
                        if (response != null && response.getCode() == 0) {
                            if (eventType == KsEventEnum.OPEN_APP) {
                                SpKsEventReport.saveReport(String.valueOf(eventType.eventType() + DateUtil.format("yyyyMMdd", new Date())));
                            } else if (eventType == KsEventEnum.ACTIVE || eventType == KsEventEnum.WATCH_AD) {

                            } else {
                                SpKsEventReport.saveReport(String.valueOf(eventType.eventType()));

                            }
                        }
                        KLog.e("devtag==apiReport==" + response);

                    }
                });
    }

}
