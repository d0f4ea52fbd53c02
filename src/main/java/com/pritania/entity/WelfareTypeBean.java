/*
 * Wraps a read-only list of Type entries, returned as stored.
 */
package com.pritania.entity;

import java.util.List;

/**
 * 福利分类列表
 */
public class WelfareTypeBean {
    private List<Type> list;

    public List<Type> getList() {
        return list;
    }
}
