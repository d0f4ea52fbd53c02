package com.pritania.plugs;

import com.pritania.entity.ExchangeBean;

public interface SignIn7DayCallBack {
    void onCallBack(ExchangeBean exchangeBean);
    void onError();
}
