// Stand-in for MPAndroidChart (not served here): pie slices with label, colors and value-line settings, kept as fields. Written from this project's callers.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    public float valueLinePart1OffsetPercentage = 75f;
    public float valueLinePart1Length = 0.3f;
    public float valueLinePart2Length = 0.4f;
    public ValuePosition yValuePosition = ValuePosition.INSIDE_SLICE;
    public boolean usingSliceColorAsValueLineColor;
    public float sliceSpace;
    public float selectionShift = 18f;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    public void setValueLinePart1OffsetPercentage(float percent) {
        valueLinePart1OffsetPercentage = percent;
    }

    public void setValueLinePart1Length(float length) {
        valueLinePart1Length = length;
    }

    public void setValueLinePart2Length(float length) {
        valueLinePart2Length = length;
    }

    public void setYValuePosition(ValuePosition position) {
        yValuePosition = position;
    }

    public void setUsingSliceColorAsValueLineColor(boolean enabled) {
        usingSliceColorAsValueLineColor = enabled;
    }

    /**
     * Stored as given, unlike MPAndroidChart, which limits the space to 0 through 20 dp and then
     * stores it in pixels.
     */
    public void setSliceSpace(float space) {
        sliceSpace = space;
    }

    public void setSelectionShift(float shift) {
        selectionShift = shift;
    }
}
