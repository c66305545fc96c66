/*
 * Binds the views of WaterQualityTargetRecyclerFragment to its fields by resource id, and clears
 * them again. The constructor looks up each view in source and fails if one is missing or has the
 * wrong type. unbind then sets the fields to null, so the fragment no longer refers to the old
 * views.
 */
package com.unicom.riverpatrolstatistics.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.unicom.riverpatrolstatistics.R;

public class WaterQualityTargetRecyclerFragment_ViewBinding implements Unbinder {
  private WaterQualityTargetRecyclerFragment target;

  public WaterQualityTargetRecyclerFragment_ViewBinding(WaterQualityTargetRecyclerFragment target,
      View source) {
    this.target = target;

    target.pieChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'pieChart'", PieChart.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.viewWaterQualityLine = Utils.findRequiredView(source, R.id.view_water_quality_line, "field 'viewWaterQualityLine'");
    target.llWaterQualityLabel = Utils.findRequiredViewAsType(source, R.id.ll_water_quality_label, "field 'llWaterQualityLabel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WaterQualityTargetRecyclerFragment target = this.target;
    // A second unbind throws, because target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pieChart = null;
    target.tvDate = null;
    target.viewWaterQualityLine = null;
    target.llWaterQualityLabel = null;
  }
}
