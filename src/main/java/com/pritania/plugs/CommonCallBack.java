package com.pritania.plugs;

public interface CommonCallBack<T> {
    void onCallBack(T data);
    void onError();
}
