// Stand-in for MPAndroidChart (not served here): the one data set of a pie chart. Written from this project's callers.
package com.github.mikephil.charting.data;

import java.util.ArrayList;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) {
        super(new ArrayList<PieDataSet>());
        dataSets.add(dataSet);
    }
}
