package com.pritania.config;

public interface ExchangeStatus {
    int INTEGRAL_WALL = 1;
    int BAG_FRAGMENT = 2;
    int SEVEN_DAY_SIGN_IN = 3;
    int CLOCK_IN_TEN_DAYS = 4;
    int CRITICAL_STRIKE = 5;
    int RANKING_20_PRIZE = 6;
    int RANKING_ONE_LINE_PRIZE = 7;
    int DRAW_PRIZE = 8;
    int CARD_COMPOSE_PRIZE = 9;
}
