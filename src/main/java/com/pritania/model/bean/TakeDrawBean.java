/*
 * Holds a response of a code plus a data object with drawCount and allDrawCount, the same two
 * counts that SnapUpDetailsBean.Item can be updated with.
 */
package com.pritania.model.bean;

public class TakeDrawBean {
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private int drawCount;
        private int allDrawCount;

        public int getDrawCount() {
            return drawCount;
        }

        public int getAllDrawCount() {
            return allDrawCount;
        }
    }
}
