package com.pritania.http;

import com.pritania.MyApplication;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class HttpConfig {

    public static boolean OPEN_WELFARE_CACHE = true;

    public void initHttp() {
        OkHttpUtils.initClient(getOkHttpClient());
    }

    public OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .cache(providesCache());
        builder.addNetworkInterceptor(new TokenInterceptor().interceptor())
        .addInterceptor(new CacheInterceptor());
        return builder.build();
    }

    private static final int CACHE_SIZE = 100 * 1024 * 1024;

    protected Cache providesCache() {
        File httpCacheDirectory = new File(MyApplication.getAppContext().getExternalCacheDir(), "SwCache");
        return new Cache(httpCacheDirectory, CACHE_SIZE);
    }

}
