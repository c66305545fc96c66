// Stand-in for MPAndroidChart (not served here): pie chart view that draws nothing and keeps its PieData and settings. Written from this project's callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;

/**
 * The pie settings are only stored in public fields, starting from defaults such as a 50 percent
 * hole and a 270 degree start angle. Nothing is drawn, unlike MPAndroidChart, which renders the
 * pie from these settings.
 */
public class PieChart extends Chart<PieData> {
    public boolean drawHoleEnabled = true;
    public float holeRadius = 50f;
    public float transparentCircleRadius = 55f;
    public int transparentCircleColor = 0xFFFFFFFF;
    public int transparentCircleAlpha = 100;
    public boolean drawCenterText = true;
    public float rotationAngle = 270f;
    public boolean rotationEnabled = true;
    public boolean usePercentValues;
    public boolean drawEntryLabels = true;
    public int entryLabelColor = 0xFFFFFFFF;
    public float entryLabelTextSize = 13f;
    public Typeface entryLabelTypeface;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHoleEnabled = enabled;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    public void setEntryLabelTypeface(Typeface tf) {
        entryLabelTypeface = tf;
    }
}
