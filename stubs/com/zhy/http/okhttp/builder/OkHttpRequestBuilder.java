// Stand-in for okhttputils (com.zhy.http.okhttp), not served: the get()/post()/postString() request builder.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class OkHttpRequestBuilder {
    public static final int GET = 0;
    public static final int POST_FORM = 1;
    public static final int POST_STRING = 2;

    private final int method;
    private String url;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private Map<String, String> params;
    private String content;
    private MediaType mediaType = MediaType.parse("text/plain;charset=utf-8");

    public OkHttpRequestBuilder(int method) {
        this.method = method;
    }

    public OkHttpRequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public OkHttpRequestBuilder addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public OkHttpRequestBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public OkHttpRequestBuilder content(String content) {
        this.content = content;
        return this;
    }

    public OkHttpRequestBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public RequestCall build() {
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        if (method == GET) {
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    urlBuilder.addQueryParameter(param.getKey(), param.getValue());
                }
            }
            builder.url(urlBuilder.build()).get();
        } else if (method == POST_FORM) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    form.add(param.getKey(), param.getValue());
                }
            }
            builder.url(url).post(form.build());
        } else {
            // A null content is not rejected here, whereas okhttputils throws
            // IllegalArgumentException for it.
            builder.url(url).post(RequestBody.create(mediaType, content));
        }
        return new RequestCall(builder.build());
    }
}
