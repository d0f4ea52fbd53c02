package com.pritania.entity;

import java.io.Serializable;

/**
 * 签到信息
 */
public class SignDataBean implements Serializable {

    private int sign;
    private boolean todaySign;
    private boolean supSign;
    private boolean sixHasExchange;

    public boolean getTodaySign() {
        return todaySign;
    }

    public int getSign() {
        return sign;
    }

    public boolean getSupSign() {
        return supSign;
    }

    public boolean isSixHasExchange() {
        return sixHasExchange;
    }
}
