package com.pritania.plugs;

import com.pritania.entity.ExchangeHistoryBean;

public interface ExchangeHistoryListCallBack {

    void OnExchangeHistoryInfo(ExchangeHistoryBean exchangeHistoryBean);

    void onError();
}
