/*
 * Event carrying one boolean red-point flag, fixed at construction, with a getter.
 */
package com.pritania.event;

public class RedPointEvent {
    private boolean isRedPoint = false;

    public RedPointEvent(boolean isRedPoint) {
        this.isRedPoint = isRedPoint;
    }

    public boolean isRedPoint() {
        return isRedPoint;
    }
}
