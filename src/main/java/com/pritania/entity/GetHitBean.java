/*
 * Read-only record of id, name, image, type id, count and status; countDown is its one mutable
 * field, changed through setCountDown.
 */
package com.pritania.entity;

/**
 * 暴击中奖记录
 */
public class GetHitBean {
    private int id;
    private String name;
    private String img;
    private int typeId;
    private int count;
    private int status;
    /**
     * An int here, unlike the long countDown in FragmentBean and LastExchangeFragmentBean, so it
     * cannot hold values above Integer.MAX_VALUE.
     */
    private int countDown;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public int getTypeId() {
        return typeId;
    }

    public int getCount() {
        return count;
    }

    public int getStatus() {
        return status;
    }

    public int getCountDown() {
        return countDown;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }
}
