/*
 * Event carrying a single coin amount, set at construction and read-only.
 */
package com.pritania.event;

public class GuideEvent {
    private int itemOneCoin = 0;

    public GuideEvent(int itemOneCoin) {
        this.itemOneCoin = itemOneCoin;
    }

    public int getItemOneCoin() {
        return itemOneCoin;
    }
}
