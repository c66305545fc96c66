// Stand-in for MPAndroidChart (not served here): one chart value at (x, y). Written from this project's callers.
package com.github.mikephil.charting.data;

public class Entry {
    public float x;
    public float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
