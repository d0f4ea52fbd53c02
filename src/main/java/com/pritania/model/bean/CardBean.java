/*
 * Holds a response made of a status code and a list of entries, each with an id, a name and an
 * image address. There are no setters, so values only get in through field-level deserialization
 * such as JsonUtil.json2Bean.
 */
package com.pritania.model.bean;

import java.util.List;

public class CardBean {
    private int code;
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private int id;
        private String name;
        private String good_image;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getGood_image() {
            return good_image;
        }
    }
}
