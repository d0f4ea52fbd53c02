package com.pritania.plugs;

public interface RankingCallBack {
    void rankingInfo(int tab);
}
