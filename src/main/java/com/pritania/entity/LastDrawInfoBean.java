package com.pritania.entity;

/**
 * 最近抽奖信息
 */
public class LastDrawInfoBean {
    private int type;
    private String img;

    public int getType() {
        return type;
    }

    public String getImg() {
        return img;
    }
}
