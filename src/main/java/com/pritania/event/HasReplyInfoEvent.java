/*
 * Event carrying one boolean red-point flag, fixed at construction, with a getter.
 */
package com.pritania.event;

public class HasReplyInfoEvent {

    private boolean isRedPoint = false;

    public HasReplyInfoEvent(boolean isRedPoint) {
        this.isRedPoint = isRedPoint;
    }

    public boolean isRedPoint() {
        return isRedPoint;
    }
}
