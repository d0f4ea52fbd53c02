/*
 * Read-only holder for a fragment record: a name, an image, a type, a queue id, a count, a long
 * countDown and a map from String keys to Integer values. With no constructor or setters, every
 * field stays at its Java default (0, null) unless it is set from outside the class.
 */
package com.pritania.entity;

import java.util.Map;

/**
 * 兑换碎片
 */
public class FragmentBean {
    private String name;
    private String img;
    private int type;
    private int queueId;
    private int count;
    private long countDown;
    /**
     * getFragments hands back this map itself, so a caller's changes alter this bean, and it is
     * null when never set.
     */
    private Map<String, Integer> fragments;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public int getType() {
        return type;
    }

    public int getQueueId() {
        return queueId;
    }

    public int getCount() {
        return count;
    }

    public long getCountDown() {
        return countDown;
    }

    public Map<String, Integer> getFragments() {
        return fragments;
    }
}
