package com.pritania.core.card_compose.bean;

import java.util.List;

public class CardComposeListBean {
    private List<CardComposeBean> list;

    public List<CardComposeBean> getList() {
        return list;
    }
}
