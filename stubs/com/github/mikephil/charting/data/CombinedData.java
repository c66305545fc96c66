// Stand-in for MPAndroidChart (not served here): the bar data and line data a combined chart holds. Written from this project's callers.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public class CombinedData extends ChartData<IDataSet> {
    public BarData barData;
    public LineData lineData;

    public CombinedData() {
        super(null);
    }

    public void setData(BarData data) {
        barData = data;
        dataSets.addAll(data.dataSets);
    }

    public void setData(LineData data) {
        lineData = data;
        dataSets.addAll(data.dataSets);
    }
}
