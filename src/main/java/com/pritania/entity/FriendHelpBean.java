/*
 * Wraps a list of Item entries, each only a name and an image URL string; getList returns the
 * stored list itself, or null.
 */
package com.pritania.entity;

import java.util.List;

public class FriendHelpBean {
    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    public static class Item {
        private String name;
        private String imgUrl;

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
