package com.pritania.entity;

import java.util.List;

/**
 * 积分福利-商品
 */
public class WelfareProductBean {

    private List<Product> list;

    public List<Product> getList() {
        return list;
    }
}
