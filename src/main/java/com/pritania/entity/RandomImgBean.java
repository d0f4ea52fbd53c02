/*
 * Wraps a read-only list of strings, returned as stored.
 */
package com.pritania.entity;

import java.util.List;

public class RandomImgBean {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
