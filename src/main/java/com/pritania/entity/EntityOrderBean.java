/*
 * Read-only order record with an id, name, image, num and remarks. num is held as a String, so any
 * numeric use needs parsing by the caller.
 */
package com.pritania.entity;

/**
 * 实物订单详情
 */
public class EntityOrderBean {
    private int id;
    private String name;
    private String img;
    private String num;
    private String remarks;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getNum() {
        return num;
    }

    public String getRemarks() {
        return remarks;
    }
}
