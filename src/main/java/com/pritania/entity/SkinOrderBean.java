/*
 * Read-only order record: ints for id, pid, type, typeId, amount, gameType, loginType and
 * platform, and Strings for serviceArea, gameId, contact, remark and num.
 */
package com.pritania.entity;

/**
 * 小程序(皮肤)订单详情
 */
public class SkinOrderBean {
    private int id;
    private int pid;
    private int type;
    private int typeId;
    private int amount;
    private int gameType;
    private int loginType;
    private int platform;
    private String serviceArea;
    /**
     * gameId is a String, unlike the int id fields, so it keeps leading zeros and non-digit
     * characters exactly as given.
     */
    private String gameId;
    private String contact;
    private String remark;
    /**
     * num is a String, as in the other order beans, and reads null when unset, while each int
     * field here reads 0.
     */
    private String num;

    public int getId() {
        return id;
    }

    public int getPid() {
        return pid;
    }

    public int getType() {
        return type;
    }

    public int getTypeId() {
        return typeId;
    }

    public int getAmount() {
        return amount;
    }

    public int getGameType() {
        return gameType;
    }

    public int getLoginType() {
        return loginType;
    }

    public int getPlatform() {
        return platform;
    }

    public String getServiceArea() {
        return serviceArea;
    }

    public String getGameId() {
        return gameId;
    }

    public String getContact() {
        return contact;
    }

    public String getRemark() {
        return remark;
    }

    public String getNum() {
        return num;
    }
}
