/*
 * While HttpConfig.OPEN_WELFARE_CACHE is false, this OkHttp interceptor rebuilds each request with
 * FORCE_NETWORK; otherwise it passes the request on unchanged. The flag is read on every request,
 * so a change applies from the next call.
 */
package com.pritania.http;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 缓存开关：HttpConfig.OPEN_WELFARE_CACHE 关闭后（如收藏变动）不再使用缓存的响应，直接请求网络
 */
public class CacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!HttpConfig.OPEN_WELFARE_CACHE) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_NETWORK).build();
        }
        return chain.proceed(request);
    }
}
