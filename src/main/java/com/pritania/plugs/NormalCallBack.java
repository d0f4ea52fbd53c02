package com.pritania.plugs;

public interface NormalCallBack {
    void onCall();
    void onError(String error);
}
