/*
 * Event holding a pager page index, an item position within that page, and a collected flag.
 */
package com.pritania.event;

public class CollectEvent {

    /**
     * Fields have getters only, so they cannot change after construction.
     */
    private int pagerPosition;
    private int position;
    private boolean collect;

    public CollectEvent(int pagerPosition, int position, boolean collect) {
        this.pagerPosition = pagerPosition;
        this.position = position;
        this.collect = collect;
    }

    public int getPagerPosition() {
        return pagerPosition;
    }

    public int getPosition() {
        return position;
    }

    public boolean isCollect() {
        return collect;
    }
}
