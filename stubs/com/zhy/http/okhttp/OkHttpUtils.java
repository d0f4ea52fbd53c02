// Stand-in for okhttputils (com.zhy.http.okhttp), not served: a small working replacement on OkHttp.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static volatile OkHttpClient sClient;

    public static void initClient(OkHttpClient client) {
        // Each call replaces the client, whereas okhttputils keeps the first client it was given.
        sClient = client;
    }

    public static OkHttpClient getOkHttpClient() {
        if (sClient == null) {
            synchronized (OkHttpUtils.class) {
                if (sClient == null) {
                    sClient = new OkHttpClient();
                }
            }
        }
        return sClient;
    }

    public static OkHttpRequestBuilder get() {
        return new OkHttpRequestBuilder(OkHttpRequestBuilder.GET);
    }

    public static OkHttpRequestBuilder post() {
        return new OkHttpRequestBuilder(OkHttpRequestBuilder.POST_FORM);
    }

    public static OkHttpRequestBuilder postString() {
        return new OkHttpRequestBuilder(OkHttpRequestBuilder.POST_STRING);
    }
}
