/*
 * Read-only order record with int id, type, amount and addressId, plus String num and remarks.
 */
package com.pritania.entity;

/**
 * 实物订单详情
 */
public class RealOrderBean {
    private int id;
    private int type;
    private int amount;
    /**
     * addressId is a plain int, so an unset value reads 0, not null.
     */
    private int addressId;
    private String num;
    private String remarks;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public int getAddressId() {
        return addressId;
    }

    public String getNum() {
        return num;
    }

    public String getRemarks() {
        return remarks;
    }
}
