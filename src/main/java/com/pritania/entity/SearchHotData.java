/*
 * Wraps a read-only list of strings, null until it is set.
 */
package com.pritania.entity;

import java.util.List;

/**
 * 热搜词
 */
public class SearchHotData {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
