/*
 * Serializable read-only record of an id, a title, an image URL and a text; it declares no
 * serialVersionUID, so Java derives one from the class's shape.
 */
package com.pritania.entity;

import java.io.Serializable;

public class Picture implements Serializable {
    private int id;
    private String title;
    private String imgurl;
    private String text;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getText() {
        return text;
    }
}
