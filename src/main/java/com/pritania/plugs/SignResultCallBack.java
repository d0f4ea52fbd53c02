package com.pritania.plugs;

import com.pritania.entity.SignResultBean;

public interface SignResultCallBack {
    void onCallBack(SignResultBean signResultBean);
    void onError();
}
