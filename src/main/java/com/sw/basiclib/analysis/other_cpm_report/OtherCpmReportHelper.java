package com.sw.basiclib.analysis.other_cpm_report;

import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanrotro.log.KLog;
import com.sw.basiclib.advertisement.base.AdType;
import com.sw.basiclib.http.BaseHttpConfig;
import com.sw.basiclib.http.ClassCallBack;
import com.sw.basiclib.http.Result;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

public class OtherCpmReportHelper {

    private static String URL = BaseHttpConfig.MINI_APP_URL + "app/saveAdOtherCpm";
    private static String mToken = "";

    public static void addCpmInfo(String cpm,AdType type) {
        if (TextUtils.isEmpty(mToken)) {
            return;
        }
        Map map = new HashMap();
        map.put("cpm", cpm);
        if (type != null) {
            String type1 = "1";
            if (type == AdType.REWARD_VIDEO) {
                type1 = "1";
            } else if (type == AdType.INFO_FLOW) {
                type1 = "2";
            } else if (type == AdType.INSERT) {
                type1 = "3";
            } else if (type == AdType.FULL_INSERT) {
                type1 = "4";
            } else if (type == AdType.BANNER) {
                type1 = "5";
            }
            map.put("type", type1);
        }
        KLog.e("devtag==fuck==" + map.toString());
        report(map, 1);
    }

    public static void updateToken(String token) {
        mToken = token;
    }

    private static void report(Map map, int retry) {
        if (retry < 0) {
            return;
        }
        OkHttpUtils
                .postString()
                .url(URL)
                .content(new Gson().toJson(map))
                .addHeader("token", mToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ClassCallBack<Result>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        KLog.e("devtag==fuck==" + e.getMessage());
                        report(map, retry - 1);
                    }

                    @Override
                    public void onResponse(Result response, int id) {
                        KLog.e("devtag==fuck==" + response);
                        if (response != null) {
                            if (response.getResultCode() == -1 || TextUtils.equals(response.getResultMsg(), "请勿重复请求")) {
                                new Handler().postDelayed(() -> report(map, retry - 1), 1000);
                            }
                        }
                    }
                });
    }
}
