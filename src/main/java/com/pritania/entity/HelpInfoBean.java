/*
 * Read-only pair of a name and an image URL, both null until set from outside the class.
 */
package com.pritania.entity;

/**
 * 助力信息
 */
public class HelpInfoBean {
    private String name;
    private String imgUrl;

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
