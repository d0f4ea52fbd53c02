package com.pritania.plugs;

import com.pritania.entity.TakeFragmentBean;

public interface TakeFragmentCallBack {
    void OnTakeFragment(TakeFragmentBean takeFragmentBean);
    void onError();
}
