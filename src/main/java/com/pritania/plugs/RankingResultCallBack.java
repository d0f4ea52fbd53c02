package com.pritania.plugs;

import com.pritania.entity.RankingResultBean;

public interface RankingResultCallBack {
    void onCallBack(RankingResultBean rankingResultBean);
    void onError();
}
