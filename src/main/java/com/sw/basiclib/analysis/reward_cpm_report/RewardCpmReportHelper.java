package com.sw.basiclib.analysis.reward_cpm_report;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanrotro.log.KLog;
import com.sw.basiclib.advertisement.base.AdType;
import com.sw.basiclib.entity.RewardInfoBean;
import com.sw.basiclib.http.BaseHttpConfig;
import com.sw.basiclib.http.ClassCallBack;
import com.sw.basiclib.http.Result;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

public class RewardCpmReportHelper {

    private static String URL = BaseHttpConfig.MINI_APP_URL + "app/saveAdCpm";
    private static String mToken = "";

    public static void addRewardCpmInfo(RewardInfoBean bean) {
        if (TextUtils.isEmpty(mToken)) {
            return;
        }
        Map map = new HashMap();
        map.put("cpm", bean.getCpm());
        map.put("adn", bean.getAdn());
        map.put("firstOpenApp", bean.getFirstOpenApp());
        map.put("userValue", bean.getUserValue());
        if (bean.getAdType() != null) {
            String type = "1";
            if (bean.getAdType() == AdType.REWARD_VIDEO) {
                type = "1";
            } else if (bean.getAdType() == AdType.INFO_FLOW) {
                type = "2";
            } else if (bean.getAdType() == AdType.INSERT) {
                type = "3";
            } else if (bean.getAdType() == AdType.FULL_INSERT) {
                type = "4";
            } else if (bean.getAdType() == AdType.BANNER) {
                type = "5";
            }
            map.put("type", type);
        }
        map.put("userType", bean.getUserType());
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
                            if (response.getResultCode() == -1) {
                                report(map, retry - 1);
                            }
                        }
                    }
                });
    }
}
