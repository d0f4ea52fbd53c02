/*
 * Wraps a read-only list of Item entries; each carries a pid and a batchId, plus a name, an image,
 * an int status and an outDate held as a String.
 */
package com.pritania.entity;

import java.util.List;

public class OutTimeFragmentBean {
    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    public static class Item {
        private int pid;
        private int batchId;
        private String name;
        private String img;
        /**
         * outDate is kept as the raw String and nothing here parses it, so callers must deal with
         * its format and with null.
         */
        private String outDate;
        private int status;

        public int getPid() {
            return pid;
        }

        public int getBatchId() {
            return batchId;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getOutDate() {
            return outDate;
        }

        public int getStatus() {
            return status;
        }
    }
}
