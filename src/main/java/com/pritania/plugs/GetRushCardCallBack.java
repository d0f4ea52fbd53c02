package com.pritania.plugs;

import com.pritania.entity.RushCardBean;

public interface GetRushCardCallBack {
    void onRushCard(RushCardBean rushCardBean);
    void onError();
}
