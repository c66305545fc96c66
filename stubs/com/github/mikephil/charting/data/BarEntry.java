// Stand-in for MPAndroidChart (not served here): one bar value at (x, y). Written from this project's callers.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
