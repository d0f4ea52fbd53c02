package com.pritania.entity;

import java.util.List;

public class PraisiesListBean {

    private List<Praises> list;

    public List<Praises> getList() {
        return list;
    }
}
