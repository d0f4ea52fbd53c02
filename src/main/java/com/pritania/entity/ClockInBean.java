/*
 * Read-only id, name and url. With no setters or value constructor, the fields stay 0 or null
 * unless filled reflectively.
 */
package com.pritania.entity;

/**
 * 打卡皮肤
 */
public class ClockInBean {
    private int id;
    private String name;
    private String url;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
