/*
 * Read-only pair of picture and quality for one drawn card.
 */
package com.pritania.core.card_compose.bean;

public class CardComposeDrawCardBean {
    private String picture;
    private int cardQuality;

    public String getPicture() {
        return picture;
    }

    public int getCardQuality() {
        return cardQuality;
    }
}
