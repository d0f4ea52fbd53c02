/*
 * Read-only compose result: status and nextRate, plus a nested CardComposeFaileBean under data.
 */
package com.pritania.core.card_compose.bean;

public class CardComposeResultBean {
    private int status;
    private int nextRate;
    private CardComposeFaileBean data;

    public int getStatus() {
        return status;
    }

    public int getNextRate() {
        return nextRate;
    }

    public CardComposeFaileBean getData() {
        return data;
    }
}
