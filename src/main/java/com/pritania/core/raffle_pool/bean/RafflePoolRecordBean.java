/*
 * Holds draw records grouped under string keys. Each key maps to a list of items carrying ids, a
 * type, a product name and image, and a boolean status, all read through getters only.
 */
package com.pritania.core.raffle_pool.bean;

import java.util.List;
import java.util.Map;

public class RafflePoolRecordBean {
    /**
     * Keys are plain strings from the data source, and the declared Map type promises no key
     * order.
     */
    private Map<String, List<Item>> list;

    public Map<String, List<Item>> getList() {
        return list;
    }

    public static class Item {
        private int id;
        private int type;
        private int typeId;
        private int productId;
        private String productName;
        private String productImg;
        /**
         * Read through isStatus, which follows the JavaBean naming for boolean getters.
         */
        private boolean status;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getTypeId() {
            return typeId;
        }

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductImg() {
            return productImg;
        }

        public boolean isStatus() {
            return status;
        }
    }
}
