package com.pritania.plugs;

import com.pritania.core.address.entity.UserAddressBean;

public interface DefaultAddressCallBack {
    void onCallBack(UserAddressBean userAddressBean);
    void onError();
}
