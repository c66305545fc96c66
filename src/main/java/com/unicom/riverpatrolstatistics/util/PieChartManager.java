/*
 * Drives one PieChart in two styles, ring and solid, through the single path in showPieChart. That
 * method hides the chart when values are empty; otherwise it pairs each value with its label by
 * index into PieEntry objects and switches the hole on or off. setData then builds a data set
 * shown as percentages, with values drawn outside the slices on coloured leader lines. initChart
 * runs once in the constructor, but the hole state and radius are changed on every call, so the
 * most recent show call decides the style.
 */
package com.unicom.riverpatrolstatistics.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.unicom.basetool.FontUtil;
import com.unicom.riverpatrolstatistics.R;

import java.util.ArrayList;
import java.util.List;

public class PieChartManager {
    private PieChart chart;

    private Context context;

    public PieChartManager(Context context, PieChart pieChart) {
        this.context = context;
        this.chart = pieChart;
        initChart();
    }

    //环形图
    public void showRingPieChart(ArrayList<Integer> colors, ArrayList<Float> values, ArrayList<String> labels) {
        // Shares the whole path with the solid variant; only the hole and the leader-line lengths
        // differ.
        showPieChart(colors, values, labels, true);
    }

    //实心图
    public void showSolidPieChart(ArrayList<Integer> colors, ArrayList<Float> values, ArrayList<String> labels) {
        showPieChart(colors, values, labels, false);
    }

    // 初始化PieChart图表
    private void initChart() {
        // The hole starts off here, and each show call sets it again. The radius of 40 is replaced
        // by 75 whenever a ring is shown.
        chart.setDrawHoleEnabled(false);
        chart.setHoleRadius(40f);//饼图的内圈
        chart.setTransparentCircleRadius(30f);//内圈与外圈的间隔半径
        chart.setTransparentCircleColor(Color.WHITE);//内圈与外圈的间隔颜色
        chart.setTransparentCircleAlpha(125);//内圈与外圈的间隔透明度
        chart.setDrawCenterText(false);
        chart.setRotationAngle(0f);
        chart.setRotationEnabled(true);
        // Each slice's value is shown as its share of the total; for example, values 1 and 3 show
        // as 25% and 75%.
        chart.setUsePercentValues(true);// 设置使用百分比
        chart.getDescription().setEnabled(false);
        // Entry labels are not drawn and the legend is disabled below, so the label strings never
        // appear on screen. The label colour, size and typeface set next therefore have no visible
        // effect.
        chart.setDrawEntryLabels(false);//不绘制点击后显示在扇形图中间的文字
        chart.setEntryLabelColor(Color.RED);
        chart.setEntryLabelTextSize(14f);
        chart.setEntryLabelTypeface(Typeface.DEFAULT_BOLD);
        // This later call leaves rotation disabled, overriding the earlier enable.
        chart.setRotationEnabled(false);
        // The side offsets use the width of the sample text "20.0%" in the value style (14, bold),
        // so outside labels have room on both sides. Adding 0.5 and then truncating rounds to the
        // nearest unit; a height of 19.2 becomes 19, giving a top offset of 9 and a bottom offset
        // of 14.
        int tempText = (int) (FontUtil.getFontWidth("20.0%", 14f, Typeface.DEFAULT_BOLD) + 0.5f);
        int tempHeight = (int) (FontUtil.getFontHeight(14f, Typeface.DEFAULT_BOLD) + 0.5f);
        int dp_left = tempText;
        int dp_right = tempText;
        int dp_top = tempHeight / 2;
        int dp_bottom = dp_top + 5;
        chart.setExtraOffsets(dp_left, dp_top, dp_right, dp_bottom);
        chart.setBackgroundColor(Color.TRANSPARENT);
        chart.setDragDecelerationFrictionCoef(0.75f);
        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setFormToTextSpace(2f);
        l.setTextSize(12f);
        l.setWordWrapEnabled(true);
        l.setDrawInside(true);// 是否绘制在图表里面
        l.setEnabled(false);// 是否开启

    }

    // 设置数据
    private ArrayList<PieEntry> getYvals(ArrayList<Float> values, ArrayList<String> labels) {
        ArrayList<PieEntry> yvals = new ArrayList<PieEntry>();
        // labels must hold at least as many items as values, because labels.get(i) is read for
        // every value index.
        for (int i = 0; i < values.size(); i++) {
            yvals.add(new PieEntry(values.get(i), labels.get(i)));
        }
        return yvals;
    }

    private void setData(List<PieEntry> yvals, List<Integer> colors, boolean isShowRingPieChart) {
        // The data set name is left empty because the legend is disabled.
        PieDataSet dataset = new PieDataSet(yvals, "");
        dataset.setColors(colors);
        dataset.setDrawValues(true);
        dataset.setValueTextSize(14f);
        dataset.setValueTextColor(ContextCompat.getColor(context, R.color.text_gray));
        dataset.setValueTypeface(Typeface.DEFAULT_BOLD);
        // 第一条折线的偏移位置，若结束位置有设置偏移，则导致折线长度受到影响
        dataset.setValueLinePart1OffsetPercentage(80f);
        // The ring uses shorter leader lines (0.4 and 0.4) than the solid pie (0.6 and 1) because
        // the ring's slices are thinner.
        if (isShowRingPieChart) {
            //圆环图标签文字长度
            dataset.setValueLinePart1Length(0.4f);//第一条折线的长度
            dataset.setValueLinePart2Length(0.4f);//第二条折线的长度
        } else {
            //实心图标签文字长度
            dataset.setValueLinePart1Length(0.6f);//第一条折线的长度
            dataset.setValueLinePart2Length(1f);//第二条折线的长度
        }
        dataset.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        // Each leader line takes the colour of its own slice.
        dataset.setUsingSliceColorAsValueLineColor(true);
        dataset.setSliceSpace(0f);// 设置扇区之间的间距
        dataset.setSelectionShift(4f);// 设置扇区偏移的大小

        PieData data = new PieData(dataset);
        // In Percent
        data.setValueFormatter(new PercentFormatter(chart));
        chart.setData(data);
    }

    //实心图
    private void showSolidPieChartData(List<PieEntry> yvals, List<Integer> colors) {
        chart.setDrawHoleEnabled(false);
        setData(yvals, colors, false);
    }

    //环形图
    private void showRingPieChartData(List<PieEntry> yvals, List<Integer> colors) {
        chart.setDrawHoleEnabled(true);
        // A hole radius of 75 leaves a thin ring and overrides the 40 set in initChart.
        chart.setHoleRadius(75f);
        setData(yvals, colors, true);
    }

    private void showPieChart(ArrayList<Integer> colors, ArrayList<Float> values, ArrayList<String> labels, boolean isShowRingPieChart) {
        // Null or empty values hide the chart, and colours and labels are not read in that case.
        if (values == null || values.size() == 0) {
            chart.setVisibility(View.GONE);
        } else {
            chart.setVisibility(View.VISIBLE);
            if (isShowRingPieChart) {
                showRingPieChartData(getYvals(values, labels), colors);//圆环图
            } else {
                showSolidPieChartData(getYvals(values, labels), colors);//实心图
            }
        }
    }
}
