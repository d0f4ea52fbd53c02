package com.pritania.plugs;

public interface ExchangeSuccessCallBack {
    void call();
    void onClose();
}
