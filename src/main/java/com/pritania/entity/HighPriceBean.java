/*
 * Wraps a single Product, returned as stored and null when unset.
 */
package com.pritania.entity;

/**
 * 高价商品
 */
public class HighPriceBean {
    private Product product;

    public Product getProduct() {
        return product;
    }
}
