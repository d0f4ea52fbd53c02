/*
 * Read-only pair of an int id and a String title.
 */
package com.pritania.entity;

/**
 * 福利分类
 */
public class Type {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
