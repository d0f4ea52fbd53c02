/*
 * Card data that is read-only except for nextRate, which has a setter. It is the type of
 * CardComposeResultBean's data field.
 */
package com.pritania.core.card_compose.bean;

public class CardComposeFaileBean {
    private int count;
    private int nextRate;
    private String picture;
    private int cardQuality;

    public int getCount() {
        return count;
    }

    public int getNextRate() {
        return nextRate;
    }

    public void setNextRate(int nextRate) {
        this.nextRate = nextRate;
    }

    public String getPicture() {
        return picture;
    }

    public int getCardQuality() {
        return cardQuality;
    }
}
