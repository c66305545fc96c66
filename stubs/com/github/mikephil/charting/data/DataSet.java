// Stand-in for MPAndroidChart (not served here): a labelled list of entries with its colors and value-text settings, kept as fields. Written from this project's callers.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<E extends Entry> implements IDataSet {
    public List<E> values;
    public String label;
    public List<Integer> colors = new ArrayList<>();
    public boolean drawValues = true;
    public boolean drawIcons = true;
    public float valueTextSize = 17f;
    public int valueTextColor = 0xFF000000;
    public Typeface valueTypeface;
    public ValueFormatter valueFormatter;

    public DataSet(List<E> values, String label) {
        this.values = values == null ? new ArrayList<E>() : values;
        this.label = label;
        colors.add(0xFF8CEAFF);
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public void setColor(int color) {
        colors = new ArrayList<>();
        colors.add(color);
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public void setDrawIcons(boolean enabled) {
        drawIcons = enabled;
    }

    @Override
    public void setValueTextSize(float size) {
        // Stored as given, unlike MPAndroidChart, which converts the size from dp to pixels before
        // keeping it.
        valueTextSize = size;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setValueTypeface(Typeface tf) {
        valueTypeface = tf;
    }

    @Override
    public void setValueFormatter(ValueFormatter f) {
        valueFormatter = f;
    }
}
