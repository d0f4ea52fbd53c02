package com.pritania.plugs;

import com.pritania.entity.NewRankingBean;

public interface NewRankingCallBack {
    void OnRankingInfo(NewRankingBean newRankingBean);
    void onError();
}
