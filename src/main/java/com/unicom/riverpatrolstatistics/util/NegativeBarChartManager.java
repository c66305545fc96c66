/*
 * Shows a single bar series whose values may be negative, colouring each bar by its sign. The
 * constructor styles the chart once: the Y axis scales itself and draws a zero line, the right
 * axis and legend are hidden, and the X labels sit at the top. Each showBarChart call hides the
 * chart when there are no values; otherwise it sets index-based X labels, builds the entries
 * together with a parallel colour list, pads the axis and fixes an 8-unit viewport. All calls
 * share the chart and context fields set in the constructor.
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
import com.unicom.riverpatrolstatistics.R;

import java.util.ArrayList;
import java.util.List;

public class NegativeBarChartManager {

    private BarChart barChart;

    private Context context;

    public NegativeBarChartManager(Context context, BarChart barChart) {
        this.context = context;
        this.barChart = barChart;
        initChart();
    }

    /**
     * Values of zero or more get positiveColor and the rest get negativeColor.
     */
    public void showBarChart(final List<String> xAxisValues, List<Float> barChartY, String barName, int positiveColor, int negativeColor) {
        // Null or empty values hide the chart, and the label list is not read in that case.
        if (barChartY == null || barChartY.size() == 0) {
            barChart.setVisibility(View.GONE);
        } else {
            barChart.setVisibility(View.VISIBLE);
            setXAxis(xAxisValues);
            setData(barChartY, barName, positiveColor, negativeColor);
            // Fixes the window at 8 x units; with more than 8 bars the rest are reached by
            // scrolling.
            barChart.setVisibleXRangeMinimum(8);
            barChart.setVisibleXRangeMaximum(8);
        }
    }

    // 初始化BarChart图表
    private void initChart() {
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
        // Because the legend is disabled, the barName passed to showBarChart is never drawn, and
        // the legend settings above have no visible effect.
        mLegend.setEnabled(false);//不绘制Legend
        //设置左边的刻度
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        // Letting the minimum follow the data allows the axis to extend below zero when any value
        // is negative.
        leftAxis.resetAxisMinimum();//重置最小值并自动计算（从最小值，最大值，和标签）
        // The zero line marks the baseline that positive bars rise from and negative bars fall
        // from.
        leftAxis.setDrawZeroLine(true);//绘制零线
        leftAxis.setZeroLineColor(Color.GRAY);//设置零线的颜色
        leftAxis.setZeroLineWidth(0.7f);//设置零线线宽
        //设置右边轴线不显示
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);
    }

    // 设置X轴的标签
    public void setXAxis(final List<String> xAxisValues) {
        final XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.TOP);
        xAxis.setGranularity(1f);//设置轴线的间距
        xAxis.setDrawAxisLine(false);//是否绘制轴线
        xAxis.setDrawGridLines(false);//设置是否显示X坐标轴上的刻度竖线
        // The count is one less than the number of labels and is not forced, so the library may
        // show fewer labels.
        xAxis.setLabelCount(xAxisValues.size() - 1, false);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Index lookup with wrap-around: x = 9 with 8 labels gives label 1.
                return xAxisValues.get((int) value % xAxisValues.size());
            }
        });
        barChart.invalidate();
    }

    private void setData(List<Float> barChartY, String barName, int positiveColor, int negativeColor) {
        // Colours are added in step with the entries, so the colour at index i belongs to bar i
        // when setColors applies them per entry.
        List<Integer> colors = new ArrayList<>();
        ArrayList<BarEntry> yValues;
        yValues = new ArrayList<BarEntry>();
        for (int i = 0; i < barChartY.size(); i++) {
            float value = barChartY.get(i);
            yValues.add(new BarEntry(i, value));
            // Zero counts as positive, so values [3, 0, -2] give colours [positive, positive,
            // negative].
            if (value >= 0) {
                colors.add(positiveColor);//柱状图颜色
            } else {
                colors.add(negativeColor);//柱状图颜色
            }
        }
        BarDataSet set1 = new BarDataSet(yValues, barName);
        set1.setDrawIcons(false);
        set1.setColors(colors);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        data.setBarWidth(0.85f);
        XAxis xAxis = barChart.getXAxis();
        // Half a unit of padding on each side keeps the bars at 0 and n-1 fully inside the axis.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum((float) (barChartY.size() - 0.5));
        barChart.setData(data);
    }
}
