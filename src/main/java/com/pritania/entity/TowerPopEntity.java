/*
 * Read-only record of an id, a pid, a name, an image and an int position, each at its Java default
 * until set from outside.
 */
package com.pritania.entity;

/**
 * 冲塔弹窗
 */
public class TowerPopEntity {
    private int id;
    private int pid;
    private String name;
    private String img;
    private int position;

    public int getId() {
        return id;
    }

    public int getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public int getPosition() {
        return position;
    }
}
