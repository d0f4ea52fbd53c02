/*
 * Read-only record of a type, an image, a queue id and a pid; the int fields read 0 and img reads
 * null when unset.
 */
package com.pritania.entity;

/**
 * 最近抽奖信息
 */
public class LastDrawInfoBean {
    private int type;
    private String img;
    private int queueId;
    private int pid;

    public int getType() {
        return type;
    }

    public String getImg() {
        return img;
    }

    public int getQueueId() {
        return queueId;
    }

    public int getPid() {
        return pid;
    }
}
