package com.pritania.config;

public interface SignInStatus {
    int DAY_ONE = 1;
    int DAY_TWO = 1;
    int DAY_THREE = 1;
    int DAY_FOUR = 1;
    int DAY_FIVE = 10;
    int DAY_SIX = 12;
    int DAY_SEVEN = 20;
    int SUP_DAY_TWO= 5;
    int SUP_DAY_THREE = 5;
    int SUP_DAY_FOUR = 5;
    int SUP_DAY_FIVE = 10;
    int SUP_DAY_SIX= 12;
    int SUP_DAY_SEVEN = 20;
}
