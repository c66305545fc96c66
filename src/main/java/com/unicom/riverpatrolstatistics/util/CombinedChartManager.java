/*
 * Wraps one CombinedChart: the constructor applies fixed styling once, and showCombinedChart then
 * loads a bar series on the left axis and a line series on the right axis. Both series share the x
 * positions 0, 1, 2 and so on. X labels come from the caller's string list through a formatter
 * that maps each position to a label. An empty or null bar list hides the chart and sets no new
 * data.
 */
package com.unicom.riverpatrolstatistics.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.unicom.riverpatrolstatistics.R;

import java.util.ArrayList;
import java.util.List;

public class CombinedChartManager {

    private CombinedChart combinedChart;

    private Context context;

    public CombinedChartManager(Context context, CombinedChart combinedChart) {
        this.context = context;
        this.combinedChart = combinedChart;
        initChart();
    }

    /**
     * 柱状图（左轴）与折线图（右轴）组合
     */
    public void showCombinedChart(final List<String> xAxisValues, List<Float> barChartY, List<Float> lineChartY,
                                  String barName, String lineName, List<GradientColor> gradientColors, int lineColor) {
        // The bar list alone decides visibility and the x range; the line list is indexed by the
        // same positions.
        if (barChartY == null || barChartY.size() == 0) {
            combinedChart.setVisibility(View.GONE);
        } else {
            combinedChart.setVisibility(View.VISIBLE);
            setXAxis(xAxisValues);
            CombinedData combinedData = new CombinedData();
            combinedData.setData(getBarData(barChartY, barName, gradientColors));
            combinedData.setData(getLineData(lineChartY, lineName, lineColor));
            XAxis xAxis = combinedChart.getXAxis();
            // Half a slot of margin on each side keeps the first and last bars whole; for example,
            // 5 bars give an axis from -0.5 to 4.5.
            xAxis.setAxisMinimum(-0.5f);
            xAxis.setAxisMaximum((float) (barChartY.size() - 0.5));
            // Data is attached only after the axes and range are set; invalidate then redraws the
            // chart with the new series.
            combinedChart.setData(combinedData);
            combinedChart.invalidate();
        }
    }

    // 初始化CombinedChart图表
    private void initChart() {
        // 不允许双击放大
        combinedChart.setDoubleTapToZoomEnabled(false);
        // Pinch zoom works only horizontally, because Y scaling is turned off on the next line.
        combinedChart.setScaleEnabled(true);//可根据两指距离缩直图大小
        combinedChart.setScaleYEnabled(false);
        //设置图表的描述
        combinedChart.getDescription().setEnabled(false);
        //背景颜色
        combinedChart.setBackgroundColor(Color.WHITE);
        combinedChart.setDrawGridBackground(false);
        //显示边框
        combinedChart.setDrawBorders(false);
        Legend mLegend = combinedChart.getLegend();
        mLegend.setWordWrapEnabled(true);    //设置自动换行
        mLegend.setFormSize(10f);
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        mLegend.setDrawInside(false);
        mLegend.setTextSize(12f);
        mLegend.setTypeface(Typeface.DEFAULT_BOLD);
        mLegend.setTextColor(ContextCompat.getColor(context, R.color.text_black));
        mLegend.setYOffset(20);
        //左边轴线：柱状图
        YAxis leftAxis = combinedChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        // Bars start from zero on the left axis.
        leftAxis.setAxisMinimum(0);
        //右边轴线：折线图（可为负值）
        YAxis rightAxis = combinedChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        // The right axis keeps no fixed minimum, so it scales to the line's values, negatives
        // included, with a gray zero line.
        rightAxis.resetAxisMinimum();
        rightAxis.setDrawZeroLine(true);
        rightAxis.setZeroLineColor(Color.GRAY);
    }

    // 设置X轴的标签
    private void setXAxis(final List<String> xAxisValues) {
        final XAxis xAxis = combinedChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps labels on whole positions, one per bar.
        xAxis.setGranularity(1f);//设置轴线的间距
        xAxis.setDrawAxisLine(true);//是否绘制轴线
        xAxis.setDrawGridLines(false);//设置是否显示X坐标轴上的刻度竖线
        // The count is only a hint, because the second argument does not force it.
        xAxis.setLabelCount(xAxisValues.size() - 1, false);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The float position is truncated and wrapped; for example, with 7 labels,
                // position 8.0 shows label 1.
                return xAxisValues.get((int) value % xAxisValues.size());
            }
        });
    }

    private BarData getBarData(List<Float> barChartY, String barName, List<GradientColor> gradientColors) {
        ArrayList<BarEntry> yValues = new ArrayList<BarEntry>();
        for (int i = 0; i < barChartY.size(); i++) {
            // Each bar's x is its list index, which matches the line entries and the x formatter.
            yValues.add(new BarEntry(i, barChartY.get(i)));
        }
        BarDataSet set1 = new BarDataSet(yValues, barName);
        set1.setDrawIcons(false);
        set1.setGradientColors(gradientColors);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        // Bars fill 0.6 of each one-unit slot, leaving 0.4 as the gap between neighbours.
        data.setBarWidth(0.6f);
        return data;
    }

    private LineData getLineData(List<Float> lineChartY, String lineName, int lineColor) {
        ArrayList<Entry> yValues = new ArrayList<Entry>();
        for (int i = 0; i < lineChartY.size(); i++) {
            yValues.add(new Entry(i, lineChartY.get(i)));
        }
        LineDataSet set2 = new LineDataSet(yValues, lineName);
        set2.setColor(lineColor);
        set2.setCircleColor(lineColor);
        set2.setLineWidth(1.5f);
        set2.setDrawIcons(false);
        // Plotting against the right axis lets the line use a different scale and sign from the
        // bars.
        set2.setAxisDependency(YAxis.AxisDependency.RIGHT);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set2);
        LineData data = new LineData(dataSets);
        data.setValueTextSize(10f);
        return data;
    }
}
