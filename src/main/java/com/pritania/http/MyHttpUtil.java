package com.pritania.http;

import com.google.gson.Gson;
import com.pritania.cache.token.SpToken;
import com.sw.basiclib.http.BaseHttpConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.MediaType;

public class MyHttpUtil {

    public static RequestCall postPromisus(String url, Map<String, String> params) {
        String jsonStr = new Gson().toJson(params);
        return OkHttpUtils
                .postString()
                .url(url)
                .content(jsonStr)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build();
    }

    public static RequestCall postPromisuss(String url, Map<String, String> params) {
        return OkHttpUtils.post().url(url).params(params).build();
    }

    public static RequestCall post(String url, Map<String, String> params) {
        String fullUrl;
        if (!url.startsWith("http")) {
            fullUrl = BaseHttpConfig.MINI_APP_URL + url;
        } else {
            fullUrl = url;
        }
        String jsonStr = new Gson().toJson(params);
        return OkHttpUtils
                .postString()
                .url(fullUrl)
                .content(jsonStr)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build();
    }

    public static RequestCall postWithToken(String url, Map<String, String> params) {
        String fullUrl;
        if (!url.startsWith("http")) {
            fullUrl = BaseHttpConfig.MINI_APP_URL + url;
        } else {
            fullUrl = url;
        }
        String jsonStr = new Gson().toJson(params);
        return OkHttpUtils
                .postString()
                .url(fullUrl)
                .content(jsonStr)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("token", SpToken.getToken())
                .build();
    }

    public static RequestCall get(String url) {
        String fullUrl;
        if (!url.startsWith("http")) {
            fullUrl = BaseHttpConfig.MINI_APP_URL + url;
        } else {
            fullUrl = url;
        }
        return OkHttpUtils
                .get()
                .url(fullUrl)
                .build();
    }

    public static RequestCall get(String url, Map<String, String> params) {
        String fullUrl;
        if (!url.startsWith("http")) {
            fullUrl = BaseHttpConfig.MINI_APP_URL + url;
        } else {
            fullUrl = url;
        }
        return OkHttpUtils
                .get()
                .url(fullUrl)
                .params(params)
                .build();
    }

    public static RequestCall getWithToken(String url) {
        String fullUrl;
        if (!url.startsWith("http")) {
            fullUrl = BaseHttpConfig.MINI_APP_URL + url;
        } else {
            fullUrl = url;
        }
        return OkHttpUtils
                .get()
                .url(fullUrl)
                .addHeader("token", SpToken.getToken())
                .build();
    }

    public static RequestCall getWithToken(String url, Map<String, String> params) {
        String fullUrl;
        if (!url.startsWith("http")) {
            fullUrl = BaseHttpConfig.MINI_APP_URL + url;
        } else {
            fullUrl = url;
        }
        return OkHttpUtils
                .get()
                .url(fullUrl)
                .addHeader("token", SpToken.getToken())
                .params(params)
                .build();
    }

}
