package com.pritania.core.card_compose.bean;

public class CardComposeAppointCardBean {
    private CardComposeAppointCardInfoBean data;

    public CardComposeAppointCardInfoBean getData() {
        return data;
    }

    public void setData(CardComposeAppointCardInfoBean data) {
        this.data = data;
    }
}
