// Stand-in for MPAndroidChart (not served here): what chart data applies to each of its data sets. Written from this project's callers.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.formatter.ValueFormatter;

public interface IDataSet {
    void setValueTextSize(float size);

    void setValueFormatter(ValueFormatter f);
}
