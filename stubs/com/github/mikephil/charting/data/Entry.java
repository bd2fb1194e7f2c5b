/*
 * Stand-in for MPAndroidChart's Entry (see LineChart): one point; only its value is kept.
 */
package com.github.mikephil.charting.data;

public class Entry {

    private final float y;

    public Entry(float x, float y) {
        // x is dropped; the library keeps it.
        this.y = y;
    }

    public float getY() {
        return y;
    }
}
