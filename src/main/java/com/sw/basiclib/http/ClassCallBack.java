package com.sw.basiclib.http;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 根据子类声明的泛型参数，将响应解析为对应类型
 */
public abstract class ClassCallBack<T> extends Callback<T> {
    @Override
    public T parseNetworkResponse(Response response, int id) throws IOException {
        String json = response.body().string();
        T bean = null;
        try {
            Type genericSuperclass = getClass().getGenericSuperclass();
            ParameterizedType type = (ParameterizedType) genericSuperclass;
            Type type1 = type.getActualTypeArguments()[0];
            Gson gson = new Gson();
            bean = gson.fromJson(json, type1);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return bean;
    }
}
