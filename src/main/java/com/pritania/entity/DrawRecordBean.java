/*
 * Read-only wrapper around a list of records, each holding a fragmentType int and a createDate
 * kept as a String.
 */
package com.pritania.entity;

import java.util.List;

public class DrawRecordBean {
    /**
     * Null, not empty, when never populated.
     */
    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    public static class Item {
        private int fragmentType;
        private String createDate;

        public int getFragmentType() {
            return fragmentType;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
