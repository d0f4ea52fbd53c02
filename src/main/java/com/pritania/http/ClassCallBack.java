package com.pritania.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lanrotro.toast.ToastUtil;
import com.pritania.cache.token.SpToken;
import com.sw.basiclib.cache.user.SpUser;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class ClassCallBack<T> extends Callback<T> {
    @Override
    public T parseNetworkResponse(Response response, int id) throws IOException {
        T t = null;
        String resultBody = response.body().string();
        if (!TextUtils.isEmpty(resultBody) && resultBody.contains("\"resultCode\":-1")) {
            ToastUtil.show("登录过期，请重新登录哦~~");
            SpUser.clear();
            SpToken.clear();
        }
        try {
            Type genType = getClass().getGenericSuperclass();
            Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            t = new Gson().fromJson(resultBody, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return t;
    }

}
