/*
 * Holds a card number and an exchanged flag, both read-only, plus a show flag, the only field
 * callers can change, through setShow.
 */
package com.pritania.entity;

/**
 * 兑换码
 */
public class FreeCodeBean {
    private String cardNum;
    private boolean hasExchange;
    private boolean show;

    public String getCardNum() {
        return cardNum;
    }

    public boolean isHasExchange() {
        return hasExchange;
    }

    public boolean getShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
