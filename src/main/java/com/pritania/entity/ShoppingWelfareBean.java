package com.pritania.entity;

import java.util.List;

/**
 * 积分商城--积分福利
 */
public class ShoppingWelfareBean {

    private List<Product> food;

    public List<Product> getFood() {
        return food;
    }
}
