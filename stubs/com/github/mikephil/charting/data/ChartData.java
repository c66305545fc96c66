// Stand-in for MPAndroidChart (not served here): the data sets a chart holds; value-text settings are passed on to every set. Written from this project's callers.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends IDataSet> {
    public List<T> dataSets;

    public ChartData(List<T> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<T>() : dataSets;
    }

    public void setValueTextSize(float size) {
        for (T set : dataSets) {
            set.setValueTextSize(size);
        }
    }

    public void setValueFormatter(ValueFormatter f) {
        for (T set : dataSets) {
            set.setValueFormatter(f);
        }
    }
}
