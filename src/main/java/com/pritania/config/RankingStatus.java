package com.pritania.config;

public interface RankingStatus {
    int RANKING = 1;
    int WAITING_COMPENSATE = 2;
    int FINISH = 3;
}
