/*
 * Read-only order record with an int id and type and String num and account; there are no setters,
 * so unset fields read 0 or null.
 */
package com.pritania.entity;

/**
 * 碎片(点券)订单详情
 */
public class FragmentOrderBean {
    private int id;
    private int type;
    private String num;
    private String account;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getNum() {
        return num;
    }

    public String getAccount() {
        return account;
    }
}
