package com.pritania.entity;

import java.io.Serializable;

/**
 * 商城--商品
 */
public class Product implements Serializable {

    private int pid;
    private String name;
    private int amount;
    private int isLimit;
    private String img;
    private int typeId;
    private int convertCount;
    private String imgs;
    private String desc1;
    private boolean isHot;
    private boolean collect;
    private int proxyId;
    private String url;
    private int toType;
    private double price;

    private boolean isChecked;

    public double getPrice() {
        return price;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public boolean isCollect() {
        return collect;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isHot() {
        return isHot;
    }

    public String getDesc1() {
        return desc1;
    }

    public String getImgs() {
        return imgs;
    }

    public int getProxyId() {
        return proxyId;
    }

    public int getToType() {
        return toType;
    }

    public String getUrl() {
        return url;
    }

    public int getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public int getAmount() {
        return amount;
    }

    public int getIsLimit() {
        return isLimit;
    }

    public String getImg() {
        return img;
    }

    public int getTypeId() {
        return typeId;
    }

    public int getConvertCount() {
        return convertCount;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
