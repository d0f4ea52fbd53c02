/*
 * Read-only history wrapper whose list holds ListDTO entries. Each entry carries an id, name, img
 * and status, with no setters.
 */
package com.pritania.entity;

import java.util.List;

public class ExchangeHistoryBean {
    /**
     * Null, not empty, until populated.
     */
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {
        private int id;
        private String name;
        private String img;
        /**
         * A plain int. Nothing in these classes maps it to named states.
         */
        private int status;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public int getStatus() {
            return status;
        }
    }
}
