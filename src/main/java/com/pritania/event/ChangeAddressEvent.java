/*
 * Event carrying one integer id, fixed when it is constructed.
 */
package com.pritania.event;

public class ChangeAddressEvent {
    /**
     * The -1 default is always replaced, because the only constructor assigns id.
     */
    private int id = -1;

    public ChangeAddressEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
