// Stand-in for MPAndroidChart (not served here): type of a bar data set as held by BarData. Written from this project's callers.
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet extends IDataSet {
}
