package com.pritania.core.card_compose.bean;

import java.util.List;

public class CardComposeTypeListBean {
    List<CardComposeType> list;

    public List<CardComposeType> getList() {
        return list;
    }
}
