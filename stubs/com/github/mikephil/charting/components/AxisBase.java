// Stand-in for MPAndroidChart (not served here): common axis settings, kept as fields. Written from this project's callers.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    public float granularity = 1f;
    public boolean drawAxisLine = true;
    public boolean drawGridLines = true;
    public int labelCount = 6;
    public boolean forceLabels;
    public ValueFormatter valueFormatter;
    public boolean customAxisMin;
    public boolean customAxisMax;
    public float axisMinimum;
    public float axisMaximum;

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    /**
     * No clamping here, unlike MPAndroidChart, which keeps the count between 2 and 25, so 30 stays
     * 30 here but becomes 25 there.
     */
    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    public void setValueFormatter(ValueFormatter f) {
        valueFormatter = f;
    }

    public void setAxisMinimum(float min) {
        customAxisMin = true;
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        customAxisMax = true;
        axisMaximum = max;
    }

    public void resetAxisMinimum() {
        customAxisMin = false;
    }
}
