/*
 * Links TypeDistributionRecyclerFragment's chart field and three label fields to views found in a
 * given root, and clears them on unbind. The constructor assigns each field by its id. unbind sets
 * target to null first, so a second call throws IllegalStateException, and then sets each field to
 * null.
 */
package com.unicom.riverpatrolstatistics.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.unicom.riverpatrolstatistics.R;

public class TypeDistributionRecyclerFragment_ViewBinding implements Unbinder {
    private TypeDistributionRecyclerFragment target;

    @UiThread
    public TypeDistributionRecyclerFragment_ViewBinding(TypeDistributionRecyclerFragment target, View source) {
        this.target = target;

        // Throws when the id is missing from source or the view is not the requested class; the
        // quoted field name appears in the message.
        target.pieChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'pieChart'", PieChart.class);
        target.tvPie1 = Utils.findRequiredViewAsType(source, R.id.tv_pie_1, "field 'tvPie1'", TextView.class);
        target.tvPie2 = Utils.findRequiredViewAsType(source, R.id.tv_pie_2, "field 'tvPie2'", TextView.class);
        target.tvPie3 = Utils.findRequiredViewAsType(source, R.id.tv_pie_3, "field 'tvPie3'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TypeDistributionRecyclerFragment target = this.target;
        // This check, together with clearing target on the next line, makes a repeated unbind fail
        // at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pieChart = null;
        target.tvPie1 = null;
        target.tvPie2 = null;
        target.tvPie3 = null;
    }
}
