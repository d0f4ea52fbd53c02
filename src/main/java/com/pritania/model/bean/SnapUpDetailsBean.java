package com.pritania.model.bean;

import java.util.List;

/**
 * Nested model of a response listing goods entries. Each Goods carries countdown and time values,
 * the items on offer and the jackpot entries to show. Item is the only mutable class: its two
 * setters change the stored draw counts in place after loading. TakeDrawBean.Data carries two
 * fields with the same names.
 */
public class SnapUpDetailsBean {
    private List<Goods> list;

    public List<Goods> getList() {
        return list;
    }

    public static class Goods {
        private int countdown;
        private int time;
        private List<Item> item;
        private List<Jackpot> jackpot;

        public int getCountdown() {
            return countdown;
        }

        public int getTime() {
            return time;
        }

        public List<Item> getItem() {
            return item;
        }

        public List<Jackpot> getJackpot() {
            return jackpot;
        }
    }

    public static class Item {
        private int id;
        private String name;
        private String img_url;
        private int drawCount;
        private int allDrawCount;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg_url() {
            return img_url;
        }

        public int getDrawCount() {
            return drawCount;
        }

        /**
         * These two setters are the only ones in this model; every other field keeps the value it
         * was parsed with.
         */
        public void setDrawCount(int drawCount) {
            this.drawCount = drawCount;
        }

        public int getAllDrawCount() {
            return allDrawCount;
        }

        public void setAllDrawCount(int allDrawCount) {
            this.allDrawCount = allDrawCount;
        }
    }

    public static class Jackpot {
        private String img_url;
        private String name;

        public String getImg_url() {
            return img_url;
        }

        public String getName() {
            return name;
        }
    }
}
