package com.pritania.plugs;

import com.pritania.entity.SignDataBean;

public interface SignDataCallBack {
    void onCallBack(SignDataBean signDataBean);
    void onError();
}
