/*
 * Read-only record of a head image URL, a name, content, a day and imgList, all Strings that read
 * null when unset.
 */
package com.pritania.entity;

/**
 * 晒单
 */
public class Praises {
    private String headUrl;
    private String name;
    private String content;
    private String day;
    /**
     * imgList is a single String rather than a List, so splitting it into separate images has to
     * happen outside this class.
     */
    private String imgList;

    public String getHeadUrl() {
        return headUrl;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getDay() {
        return day;
    }

    public String getImgList() {
        return imgList;
    }
}
