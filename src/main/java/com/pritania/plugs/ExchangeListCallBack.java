package com.pritania.plugs;

import com.pritania.entity.MyExchangeBean;

public interface ExchangeListCallBack {
    void OnExchangeInfo(MyExchangeBean myExchangeBean);
    void onError();
}
