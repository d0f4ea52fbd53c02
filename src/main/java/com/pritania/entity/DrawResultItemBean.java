/*
 * One draw result with a name and a count, both fixed at construction. Only the name has a getter.
 */
package com.pritania.entity;

/**
 * 抽奖结果项
 */
public class DrawResultItemBean {
    private String name;
    private int count;

    public DrawResultItemBean(String name, int count) {
        this.name = name;
        this.count = count;
    }

    public String getName() {
        return name;
    }
}
