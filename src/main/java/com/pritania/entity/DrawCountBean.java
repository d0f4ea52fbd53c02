/*
 * Holds a single read-only count, which is 0 until populated.
 */
package com.pritania.entity;

public class DrawCountBean {
    private int count;

    public int getCount() {
        return count;
    }
}
