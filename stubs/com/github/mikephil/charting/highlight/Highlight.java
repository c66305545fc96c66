// Stand-in for MPAndroidChart (not served here): which value was selected (x, y and data set index). Written from this project's callers.
package com.github.mikephil.charting.highlight;

public class Highlight {
    public final float x;
    public final float y;
    public final int dataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }
}
