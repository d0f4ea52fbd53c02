/*
 * Read-only holder for a list of recent draw entries, each with an integer type, an integer time
 * and a product image string.
 */
package com.pritania.core.raffle_pool.bean;

import java.util.List;

public class RafflePoolLastDrawRecordBean {
    /**
     * Never assigned inside this class, so it stays null unless filled from outside.
     */
    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    public static class Item {
        private int type;
        private int time;
        private String productImg;

        public int getType() {
            return type;
        }

        public int getTime() {
            return time;
        }

        public String getProductImg() {
            return productImg;
        }
    }
}
