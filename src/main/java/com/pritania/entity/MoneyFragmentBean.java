/*
 * Wraps a read-only list of ListDTO entries, each an id, a name, a count and an amount held as
 * plain ints.
 */
package com.pritania.entity;

import java.util.List;

public class MoneyFragmentBean {
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {
        private int id;
        private String name;
        private int count;
        /**
         * amount is an int, so only whole numbers can be held, and an unset amount reads 0.
         */
        private int amount;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }

        public int getAmount() {
            return amount;
        }
    }
}
