package com.pritania.plugs;

import com.pritania.entity.MyCompoundedBean;

public interface CompoundedListCallBack {

    void OnCompoundedInfo(MyCompoundedBean myCompoundedBean);

    void onError();
}
