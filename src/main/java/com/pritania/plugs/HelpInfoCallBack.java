package com.pritania.plugs;

import com.pritania.entity.HelpInfoBean;

public interface HelpInfoCallBack {
    void OnHelpInfo(HelpInfoBean helpInfoBean);
    void onError();
}
