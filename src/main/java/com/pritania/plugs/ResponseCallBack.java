package com.pritania.plugs;

public interface ResponseCallBack<T> {
    void call(boolean isSuccess,T result);
}
