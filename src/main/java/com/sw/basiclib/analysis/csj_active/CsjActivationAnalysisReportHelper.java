/*
 * Posts an encrypted activation event, once per install, to one of three endpoints chosen by
 * channel. init must run first, because reportActivation dereferences mChannel. reportActivation
 * picks the endpoint and gathers identifiers, app id and channel values. It encrypts the JSON with
 * CryptoOffsiteUtils and sends it asynchronously. A response with code 0 saves the flag in
 * SpCsjActivationAnalysisReport and clears ltvReport, while failures are only logged and never
 * retried.
 */
package com.sw.basiclib.analysis.csj_active;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.lanrotro.log.KLog;
import com.lanrotro.umeng.OaidHelper;
import com.sw.basiclib.advertisement.base.AppChannel;
import com.sw.basiclib.http.BaseHttpConfig;
import com.sw.basiclib.http.ClassCallBack;
import com.sw.basiclib.http.Result2;
import com.sw.basiclib.utils.ChannelHelper;
import com.sw.basiclib.utils.MD5;
import com.sw.basiclib.utils.UuidHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 穿山甲激活上报
 */
public class CsjActivationAnalysisReportHelper {

    private static String URL_KS_API_REPORT = BaseHttpConfig.BASE_URL + "behaviors/ks/active";
    private static String URL_BYTEDANCE_API_REPORT = BaseHttpConfig.BASE_URL + "behaviors/jl_v2/active";
    private static String URL_APPSTORE_API_REPORT = BaseHttpConfig.BASE_URL + "behaviors/app_store/active";

    private static AppChannel mAppChannel = AppChannel.APP_STORE;
    private static String mChannel;
    private static String mAppId;
    /**
     * When true, both channel and sub-channel get an "_ltv" suffix; public so callers can set it
     * before reportActivation, and reset to false after a successful report.
     */
    public static boolean ltvReport = false;

    public static void init(String channel, String appId) {
        mChannel = channel;
        mAppId = appId;
    }

    public static void reportActivation(Context context) {
        // Endpoint choice uses mChannel from init, while the channel value sent in the body comes
        // from ChannelHelper, so the two can differ.
        if (mChannel.contains("kuaishou")) {
            mAppChannel = AppChannel.KS;
        } else if (mChannel.contains("bytedance")) {
            mAppChannel = AppChannel.BYTEDANCE;
        } else {
            mAppChannel = AppChannel.APP_STORE;
        }

        // The endpoint kind is resolved before this check, so mAppChannel is updated even when
        // nothing is sent.
        if (SpCsjActivationAnalysisReport.isReport()) return;
        Map map = new HashMap();
        try {
            String imei = UuidHelper.getIMIEStatus(context);
            if (!TextUtils.isEmpty(imei)) {
                // Only the IMEI is hashed with MD5; OAID, user agent, MAC and Android ID are sent
                // as read.
                map.put("imei", MD5.getMd5(imei));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String oaid = OaidHelper.getOaid(context);
        if (!TextUtils.isEmpty(oaid)) {
            map.put("oaid", oaid);
        }

        String ua = getUserAgent(context);
        if (!TextUtils.isEmpty(ua)) {
            map.put("ua", ua);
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
            String androidId = UuidHelper.getAndroidId(context);
            if (!TextUtils.isEmpty(androidId)) {
                map.put("androidId", androidId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Put unconditionally; if init was given null, Gson's default settings drop the key from
        // the JSON.
        map.put("appId", mAppId);

        String channel = ChannelHelper.getChannel(context);
        // Example: channel "abc" with ltvReport true is sent as "abc_ltv"; an empty channel gets
        // no suffix and is still put under "channel".
        if (ltvReport && !TextUtils.isEmpty(channel)) {
            channel = channel + "_ltv";
        }
        map.put("channel", channel);
        String subPackage = ChannelHelper.getSubChannel(context);
        if (ltvReport && !TextUtils.isEmpty(subPackage)) {
            subPackage = subPackage + "_ltv";
        }
        // Unlike channel, childChannel is left out entirely when empty.
        if (!TextUtils.isEmpty(subPackage)) {
            map.put("childChannel", subPackage);
        }

        try {
            KLog.e("devlog==reportActivation" + map);
            // Defaults to the app-store endpoint, so APP_STORE installs are reported too, unlike
            // in the binding helper.
            String url = URL_APPSTORE_API_REPORT;
            if (mAppChannel == AppChannel.KS) {
                url = URL_KS_API_REPORT;
            } else {
                if (mAppChannel == AppChannel.BYTEDANCE) {
                    url = URL_BYTEDANCE_API_REPORT;
                }
            }
            // The surrounding try covers encryption and request setup; an exception there is
            // logged and the flag stays unsaved, so the next call tries again.
            OkHttpUtils.postString()
                    .url(url)
                    .content(CryptoOffsiteUtils.getInstance().encrypt(new Gson().toJson(map)))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .build().execute(new ClassCallBack<Result2>() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    KLog.e("devlog==reportActivation==" + e.getMessage());
                }

                @Override
                public void onResponse(Result2 response, int id) {
                    KLog.e("devlog==reportActivation==" + response.toString());
                    // Success for Result2 is code 0, not the result code 1 used by the binding
                    // helper.
                    if (response != null && response.getCode() == 0) {
                        ltvReport = false;
                        SpCsjActivationAnalysisReport.saveReport(true);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            KLog.e("devlog==error==" + e.getMessage());
        }
    }

    private static String getUserAgent(Context context) {
        // Stays empty if creating the WebView throws, and the caller then leaves the ua key out.
        String userAgent = "";
        try {
            WebView webView = new WebView(context);
            WebSettings webSetting = webView.getSettings();
            userAgent = webSetting.getUserAgentString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userAgent;
    }
}
