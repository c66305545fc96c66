// Stand-in for MPAndroidChart (not served here): turns a chart value into its label text. Written from this project's callers.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
