/*
 * Read-only record of an int pid, a String type and a long countDown, each at its default unless
 * set from outside.
 */
package com.pritania.entity;

/**
 * 最近兑换的碎片
 */
public class LastExchangeFragmentBean {
    private int pid;
    private String type;
    private long countDown;

    public int getPid() {
        return pid;
    }

    public String getType() {
        return type;
    }

    public long getCountDown() {
        return countDown;
    }
}
