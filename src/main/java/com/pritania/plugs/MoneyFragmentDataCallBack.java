package com.pritania.plugs;

import com.pritania.entity.MoneyFragmentBean;

public interface MoneyFragmentDataCallBack {
    void onCallBack(MoneyFragmentBean moneyFragmentBean);
    void onError();
}
