/*
 * Wraps a read-only list of the lower-case nested class item; each entry holds a pid, an int type,
 * a separate String fragmentType, a name, an image and a count.
 */
package com.pritania.entity;

import java.util.List;

public class PropertyBean {
    private List<item> list;

    public List<item> getList() {
        return list;
    }

    /**
     * The nested class really is named item in lower case, so outside code must refer to it as
     * PropertyBean.item with that exact spelling.
     */
    public static class item {
        private int pid;
        private int type;
        private String fragmentType;
        private String name;
        private String img;
        private int count;

        public int getPid() {
            return pid;
        }

        public int getType() {
            return type;
        }

        public String getFragmentType() {
            return fragmentType;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public int getCount() {
            return count;
        }
    }
}
