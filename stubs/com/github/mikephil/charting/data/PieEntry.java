// Stand-in for MPAndroidChart (not served here): one pie slice value with its label (value kept as y). Written from this project's callers.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    public String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }
}
