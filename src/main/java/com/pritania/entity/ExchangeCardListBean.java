package com.pritania.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 我的兑换卡列表
 */
public class ExchangeCardListBean implements Serializable {

    private List<FreeCodeBean> list;

    public List<FreeCodeBean> getList() {
        return list;
    }

    public ExchangeCardListBean setList(List<FreeCodeBean> list) {
        this.list = list;
        return this;
    }
}
