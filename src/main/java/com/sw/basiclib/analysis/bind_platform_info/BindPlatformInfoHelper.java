/*
 * Sends this device's identifiers once to a binding endpoint, with a token header, but only when
 * the install channel resolves to KS or BYTEDANCE. bindInfo works out the channel and stops if
 * SpBindPlatformInfo already records a report or the channel is APP_STORE. Otherwise it stores the
 * token in shared static state and builds the identifier map. report then posts the map as JSON
 * and retries, and updateToken can replace the stored token at any time.
 */
package com.sw.basiclib.analysis.bind_platform_info;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanrotro.log.KLog;
import com.lanrotro.umeng.OaidHelper;
import com.sw.basiclib.advertisement.base.AppChannel;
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
 * 绑定用户到广告平台
 */
public class BindPlatformInfoHelper {

    private static String URL = BaseHttpConfig.MINI_APP_URL + "app/bindPutPlatformInfoNew";

    /**
     * Overwritten on every bindInfo call and read only there, to decide whether to skip reporting.
     */
    private static AppChannel mAppChannel = AppChannel.APP_STORE;

    /**
     * Read by report each time a request is built, not captured when bindInfo runs, so an
     * updateToken call also changes the header of retries still pending.
     */
    private static String mToken;

    public static void bindInfo(Context context, String token) {
        String appChannel = ChannelHelper.getChannel(context);
        // Substring match: a channel containing both names resolves to KS because it is tested
        // first, and anything else counts as APP_STORE and is never sent.
        if (appChannel.contains("kuaishou")) {
            mAppChannel = AppChannel.KS;
        } else if (appChannel.contains("bytedance")) {
            mAppChannel = AppChannel.BYTEDANCE;
        } else {
            mAppChannel = AppChannel.APP_STORE;
        }

        // 已上报或商店渠道不上报
        if (SpBindPlatformInfo.isReport() || mAppChannel == AppChannel.APP_STORE) {
            return;
        }

        // 保存token
        mToken = token;

        // Each identifier is added only when non-empty; the IMEI and MAC lookups are wrapped
        // because they may throw, and a failure just leaves that key out.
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
            String macAddress = UuidHelper.getMacAddress(context);
            if (!TextUtils.isEmpty(macAddress)) {
                map.put("mac", macAddress);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String androidId = UuidHelper.getAndroidId(context);
        if (!TextUtils.isEmpty(androidId)) {
            map.put("androidId", androidId);
        }
        KLog.e("devlog==fuck==" + map.toString());
        // A budget of 1 allows at most two requests: the first with 1, a retry with 0, and a call
        // with -1 returns at once.
        report(map, 1);
    }

    private static void report(Map map, int retry) {
        if (retry < 0) {
            return;
        }
        OkHttpUtils.postString()
                .url(URL)
                .content(new Gson().toJson(map))
                .addHeader("token", mToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ClassCallBack<Result>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        KLog.e("devlog==fuck==" + e.getMessage());
                        // A network error spends one retry, the same as a -1 result code.
                        report(map, retry - 1);
                    }

                    @Override
                    public void onResponse(Result response, int id) {
                        KLog.e("devlog==fuck==" + response.toString());
                        // Only result code 1 saves the reported flag; code -1 retries while budget
                        // remains, and any other code ends without saving, so a later bindInfo
                        // call tries again.
                        if (response != null && response.getResultCode() == 1) {
                            SpBindPlatformInfo.saveReport(true);
                        } else {
                            if (response != null && response.getResultCode() == -1) {
                                report(map, retry - 1);
                            }
                        }
                    }
                });
    }

    // 更新token
    public static void updateToken(String token) {
        mToken = token;
    }
}
