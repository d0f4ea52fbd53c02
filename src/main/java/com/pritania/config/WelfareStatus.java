package com.pritania.config;

public interface WelfareStatus {
    int DELETE_GET = 0;
    int NO_GET = 1;
    int ALREADY_GET = 2;
}
