package com.pritania.entity;

import java.util.List;

public class TypeListBean {

    List<Type> list;

    public List<Type> getList() {
        return list;
    }
}
