/*
 * Wraps one MPAndroidChart BarChart so a caller can show a single labelled bar series. The
 * constructor applies fixed styling once, and each showBarChart call either hides the chart when
 * there are no values or sets the X labels, builds the data set and limits the viewport. Bars sit
 * at x = 0..n-1, and the X formatter maps each x back to a label by index, so the label list and
 * the value list are expected to line up by position. The chart and context fields are set once
 * and shared by every later call.
 */
package com.unicom.riverpatrolstatistics.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.unicom.riverpatrolstatistics.R;

import java.util.ArrayList;
import java.util.List;

public class BarChartManager {

    private BarChart barChart;

    private Context context;

    /**
     * initChart runs before any data arrives, so its styling is already in place for every
     * showBarChart call on this instance.
     */
    public BarChartManager(Context context, BarChart barChart) {
        this.context = context;
        this.barChart = barChart;
        initChart();
    }

    public void showBarChart(final List<String> xAxisValues, List<Float> barChartY, String barName, int barColor, List<GradientColor> gradientColors) {
        // Null or empty values hide the chart instead of drawing an empty one, and the label list
        // is not read in that case.
        if (barChartY == null || barChartY.size() == 0) {
            barChart.setVisibility(View.GONE);
        } else {
            barChart.setVisibility(View.VISIBLE);
            // The X axis is set up first, then setData sets the axis bounds and attaches the data.
            setXAxis(xAxisValues);
            setData(barChartY, barName, barColor, gradientColors);
            // Setting both the minimum and the maximum to 8 fixes the window at 8 x units. For
            // example, 12 bars span -0.5 to 11.5, so 8 show at a time and the rest are reached by
            // scrolling.
            barChart.setVisibleXRangeMinimum(8);
            barChart.setVisibleXRangeMaximum(8);
        }
    }

    // 初始化BarChart图表
    private void initChart() {
        // 不允许双击放大
        barChart.setDoubleTapToZoomEnabled(false);
        // Pinch scaling is on but Y scaling is off, so pinching only stretches the X direction.
        barChart.setScaleEnabled(true);//可根据两指距离缩直图大小
        barChart.setScaleYEnabled(false);
        YAxis leftAxis = barChart.getAxisLeft();//获取左边的轴线
        YAxis rightAxis = barChart.getAxisRight();//获取右边的轴线
        //设置图表的描述
        Description description = barChart.getDescription();
        description.setEnabled(false);
        //背景颜色
        barChart.setBackgroundColor(Color.WHITE);
        barChart.setDrawGridBackground(false);
        barChart.setDrawBarShadow(false);
        barChart.setHighlightFullBarEnabled(false);
        //显示边框
        barChart.setDrawBorders(false);
        // With form NONE and a form-to-text space of 0, the legend shows only the data set name as
        // bold text at the top left.
        Legend mLegend = barChart.getLegend();    // 设置标示，就是那个一组y的value的
        mLegend.setWordWrapEnabled(true);    //设置自动换行
        mLegend.setFormSize(10f); // set the size of the legend forms/shapes
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        mLegend.setDrawInside(false);
        mLegend.setForm(Legend.LegendForm.NONE);//去掉      设置Form的形状，在图例的左边
        mLegend.setTextSize(16f);
        mLegend.setTypeface(Typeface.DEFAULT_BOLD);
        mLegend.setTextColor(ContextCompat.getColor(context, R.color.text_black));
        mLegend.setFormToTextSpace(0);  // 设置Legend标示和Label之间的自定义的距离
        mLegend.setYOffset(20);  // 设置Legend 自身与他所在位置的y轴偏移量
        //设置右边轴线不显示网格线
        rightAxis.setDrawGridLines(false);
        // Both Y axes start at a fixed 0 rather than at a minimum computed from the data.
        rightAxis.setAxisMinimum(0);// 设置右边轴线的最小值  默认为零
        //设置左边的刻度
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinimum(0);// 可以设置左边的轴线的最小值
    }

    // 设置X轴的标签
    private void setXAxis(final List<String> xAxisValues) {
        final XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);//设置轴线的间距
        xAxis.setDrawAxisLine(true);//是否绘制轴线
        xAxis.setDrawGridLines(false);//设置是否显示X坐标轴上的刻度竖线
        // The count is one less than the number of labels and is not forced, so the library may
        // show fewer. Granularity 1 keeps labels on whole bar positions; for example, 12 labels
        // give a count of 11.
        xAxis.setLabelCount(xAxisValues.size() - 1, false);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Turns an x position into its label by index. The modulo wraps indexes past the
                // end back to the start, so x = 13 with 12 labels gives label 1.
                return xAxisValues.get((int) value % xAxisValues.size());
            }
        });
        barChart.invalidate();
    }

    private void setData(List<Float> barChartY, String barName, int barColor, List<GradientColor> gradientColors) {
        ArrayList<BarEntry> yValues;
        yValues = new ArrayList<BarEntry>();
        // Each value becomes a bar at x equal to its index, which matches the label index the
        // formatter uses.
        for (int i = 0; i < barChartY.size(); i++) {
            yValues.add(new BarEntry(i, barChartY.get(i)));
        }
        BarDataSet set1 = new BarDataSet(yValues, barName);
        set1.setDrawIcons(false);
        // A non-null gradient list takes priority and barColor is ignored; the flat colour is used
        // only when gradientColors is null.
        if (gradientColors != null) {
            set1.setGradientColors(gradientColors);
        } else {
            set1.setColor(barColor);
        }
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        // Bar width is measured in x units, so 0.85 leaves a gap of 0.15 between neighbouring
        // bars.
        data.setBarWidth(0.85f);
        XAxis xAxis = barChart.getXAxis();
        // Half a unit of padding on each side keeps the first and last bars, centred on 0 and n-1,
        // inside the axis. For example, 5 values span -0.5 to 4.5.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum((float) (barChartY.size() - 0.5));
        barChart.setData(data);
    }
}
