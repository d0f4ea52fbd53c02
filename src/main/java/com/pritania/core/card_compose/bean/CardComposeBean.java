/*
 * Holds one card's id, count, quality and picture. Only count has a setter, so it is the one field
 * code can change after creation.
 */
package com.pritania.core.card_compose.bean;

public class CardComposeBean {
    private int id;
    private int count;
    private int cardQuality;
    private String picture;

    public int getId() {
        return id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCardQuality() {
        return cardQuality;
    }

    public String getPicture() {
        return picture;
    }
}
