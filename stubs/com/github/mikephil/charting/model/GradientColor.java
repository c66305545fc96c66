// Stand-in for MPAndroidChart (not served here): a start and end color for a gradient bar. Written from this project's callers.
package com.github.mikephil.charting.model;

public class GradientColor {
    public int startColor;
    public int endColor;

    public GradientColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }
}
