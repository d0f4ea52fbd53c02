package com.pritania.plugs;

import com.pritania.entity.UserAddressBean;

public interface DefaultAddressCallBack {
    void onCallBack(UserAddressBean userAddressBean);
    void onError();
}
