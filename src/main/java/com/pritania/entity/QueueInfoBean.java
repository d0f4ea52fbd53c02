/*
 * Read-only pair of an int id and a String num.
 */
package com.pritania.entity;

/**
 * 进行中的排队
 */
public class QueueInfoBean {
    private int id;
    private String num;

    public int getId() {
        return id;
    }

    public String getNum() {
        return num;
    }
}
