/*
 * Immutable event carrying a single int position, set once in the constructor and never changed.
 */
package com.pritania.event;

public class SwitchMainTabbEvent {

    private final int position;

    public SwitchMainTabbEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
