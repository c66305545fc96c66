// Stand-in for MPAndroidChart (not served here): y axis; its settings are kept as fields. Written from this project's callers.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    public boolean drawZeroLine;
    /**
     * MPAndroidChart's default is Color.GRAY, 0xFF888888.
     */
    public int zeroLineColor = 0xFF808080;
    public float zeroLineWidth = 1f;

    public void setDrawZeroLine(boolean enabled) {
        drawZeroLine = enabled;
    }

    public void setZeroLineColor(int color) {
        zeroLineColor = color;
    }

    public void setZeroLineWidth(float width) {
        zeroLineWidth = width;
    }
}
