/*
 * Response shape for a gift pool: a numeric code plus a data block whose jackpot list holds named
 * entries. Each entry has an image string and a flag for whether it is a product, and only these
 * jackpot entries have setters.
 */
package com.pritania.core.raffle_pool.bean;

import java.util.List;

public class RafflePoolRecordGiftPoolBean {
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<Jackpot> jackpot;

        public List<Jackpot> getJackpot() {
            return jackpot;
        }
    }

    public static class Jackpot {
        /**
         * The snake-case name is kept in the accessors too, so bean tools see a property named
         * img_url.
         */
        private String img_url;
        private String name;
        private boolean isProduct;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Named getIsProduct and setIsProduct rather than isProduct, so bean introspection derives
         * a property called isProduct.
         */
        public boolean getIsProduct() {
            return isProduct;
        }

        public void setIsProduct(boolean isProduct) {
            this.isProduct = isProduct;
        }
    }
}
