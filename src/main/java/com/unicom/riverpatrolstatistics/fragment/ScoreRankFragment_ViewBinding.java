/*
 * Connects ScoreRankFragment's annotated fields to views in its layout and routes clicks on the
 * switch control to onViewClicked; unbind undoes both. Each lookup uses the find-required helpers,
 * so a missing id or a wrong view type fails during binding, with the quoted field description in
 * the error, instead of failing later.
 */
package com.unicom.riverpatrolstatistics.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.unicom.riverpatrolstatistics.R;

public class ScoreRankFragment_ViewBinding implements Unbinder {
    private ScoreRankFragment target;

    /**
     * The view is kept so that unbind can remove the click listener from that same view.
     */
    private View view7f0b00a1;

    public ScoreRankFragment_ViewBinding(final ScoreRankFragment target, View source) {
        this.target = target;

        target.tvChartLabel = Utils.findRequiredViewAsType(source, R.id.tv_chart_label, "field 'tvChartLabel'", TextView.class);
        target.tvListLabel = Utils.findRequiredViewAsType(source, R.id.tv_list_label, "field 'tvListLabel'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_region_basin_switch, "field 'llRegionBasinSwitch' and method 'onViewClicked'");
        target.llRegionBasinSwitch = Utils.castView(view, R.id.ll_region_basin_switch, "field 'llRegionBasinSwitch'", LinearLayout.class);
        view7f0b00a1 = view;
        // The debouncing listener passes each click to target.onViewClicked, which switches
        // between region mode and basin mode.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOnRegion = Utils.findRequiredViewAsType(source, R.id.tv_on_region, "field 'tvOnRegion'", TextView.class);
        target.tvOnBasin = Utils.findRequiredViewAsType(source, R.id.tv_on_basin, "field 'tvOnBasin'", TextView.class);
        target.topArea = Utils.findRequiredViewAsType(source, R.id.top_area, "field 'topArea'", LinearLayout.class);
        target.topBasin = Utils.findRequiredViewAsType(source, R.id.top_basin, "field 'topBasin'", LinearLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        ScoreRankFragment target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvChartLabel = null;
        target.tvListLabel = null;
        target.llRegionBasinSwitch = null;
        target.tvOnRegion = null;
        target.tvOnBasin = null;
        target.topArea = null;
        target.topBasin = null;
        target.tvEmpty = null;

        // Clearing the listener stops the view from holding a reference back to the fragment.
        view7f0b00a1.setOnClickListener(null);
        view7f0b00a1 = null;
    }
}
