// Stand-in for MPAndroidChart (not served here): type of a line data set as held by LineData. Written from this project's callers.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet extends IDataSet {
}
