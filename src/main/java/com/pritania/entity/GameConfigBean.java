/*
 * Read-only configuration list whose ListDTO entries each carry an id, a name and the two boolean
 * flags hasArea and hasQqWechat.
 */
package com.pritania.entity;

import java.util.List;

/**
 * 游戏配置
 */
public class GameConfigBean {
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {
        private int id;
        private String name;
        private boolean hasArea;
        private boolean hasQqWechat;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * The boolean flags use get-prefixed getters (getHasArea, getHasQqWechat) rather than
         * is-prefixed ones, so callers must use these exact names.
         */
        public boolean getHasArea() {
            return hasArea;
        }

        public boolean getHasQqWechat() {
            return hasQqWechat;
        }
    }
}
