// Stand-in for MPAndroidChart (not served here): formats a value with one decimal, adding " %" when the pie chart uses percent values. Written from this project's callers.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;

import java.util.Locale;

public class PercentFormatter extends ValueFormatter {
    private final PieChart chart;

    public PercentFormatter(PieChart chart) {
        this.chart = chart;
    }

    @Override
    public String getFormattedValue(float value) {
        // MPAndroidChart always adds " %" here and leaves it out only in pie labels.
        String text = String.format(Locale.US, "%.1f", value);
        return chart != null && !chart.usePercentValues ? text : text + " %";
    }
}
