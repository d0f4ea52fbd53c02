/*
 * Event carrying an integer cover state; SvgaCallback posts 2 after posting 1.
 */
package com.pritania.event;

public class MainTabCoverEvent {

    private int coverState = 0;
    public MainTabCoverEvent(int coverState){
        this.coverState = coverState;
    }

    public int getCoverState() {
        return coverState;
    }
}
