package com.pritania.core.card_compose.bean;

import java.io.Serializable;
import java.util.Objects;

public class CardComposeType implements Serializable {
    private int cardTypeId;
    private String cardType;
    private String image;

    public int getCardTypeId() {
        return cardTypeId;
    }

    public String getCardType() {
        return cardType;
    }

    public String getImage() {
        return image;
    }

    public void setCardTypeId(int cardTypeId) {
        this.cardTypeId = cardTypeId;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public CardComposeType() {

    }

    public CardComposeType(int cardTypeId, String cardType, String image) {
        this.cardTypeId = cardTypeId;
        this.cardType = cardType;
        this.image = image;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CardComposeType that = (CardComposeType) o;
        return cardTypeId == that.cardTypeId && Objects.equals(cardType, that.cardType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(cardTypeId, cardType);
    }
}
