/*
 * Read-only record of a boolean status with a name and an image; status reads false when it was
 * never set.
 */
package com.pritania.entity;

/**
 * 邀请人信息
 */
public class InvitedUserBean {
    private boolean status;
    private String name;
    private String img;

    public boolean isStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
