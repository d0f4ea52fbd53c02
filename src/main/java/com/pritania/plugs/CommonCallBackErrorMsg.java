package com.pritania.plugs;

public interface CommonCallBackErrorMsg<T> {
    void onCallBack(T data);
    void onError(String errorMsg);
}
