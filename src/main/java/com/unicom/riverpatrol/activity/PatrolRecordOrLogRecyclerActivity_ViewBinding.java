/*
 * Connects the activity's annotated view fields and click handler to the inflated layout, and
 * releases them again in unbind. The constructor looks up each required view by id, casts it and
 * assigns it to the target. Four views (the switch, the river and lake tabs, and the search
 * button) get a debouncing listener that forwards to onViewClicked. unbind nulls every field and
 * removes those listeners.
 */
package com.unicom.riverpatrol.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.unicom.riverpatrol.R;

public class PatrolRecordOrLogRecyclerActivity_ViewBinding implements Unbinder {
  private PatrolRecordOrLogRecyclerActivity target;

  /**
   * References are kept only for views with click listeners, so unbind can detach those listeners
   * later.
   */
  private View llRegionBasinSwitchView;
  private View tabRiverView;
  private View tabLakeView;
  private View searchView;

  public PatrolRecordOrLogRecyclerActivity_ViewBinding(
      PatrolRecordOrLogRecyclerActivity target) {
    // With no explicit root, views are looked up in the window's decor view, which covers the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public PatrolRecordOrLogRecyclerActivity_ViewBinding(
      final PatrolRecordOrLogRecyclerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is missing from the
    // layout or has the wrong type.
    target.etKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'etKey'", EditText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.completeSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_complete, "field 'completeSpinner'", MaterialSpinner.class);
    target.chiefLevelSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_chief_level, "field 'chiefLevelSpinner'", MaterialSpinner.class);
    view = Utils.findRequiredView(source, R.id.ll_region_basin_switch, "field 'llRegionBasinSwitch' and method 'onViewClicked'");
    target.llRegionBasinSwitch = Utils.castView(view, R.id.ll_region_basin_switch, "field 'llRegionBasinSwitch'", LinearLayout.class);
    llRegionBasinSwitchView = view;
    // The debouncing listener drops a click that follows too closely on a previous one, so rapid
    // taps do not fire several refreshes.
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
    view = Utils.findRequiredView(source, R.id.tab_river, "field 'tabRiver' and method 'onViewClicked'");
    target.tabRiver = Utils.castView(view, R.id.tab_river, "field 'tabRiver'", TextView.class);
    tabRiverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_lake, "field 'tabLake' and method 'onViewClicked'");
    target.tabLake = Utils.castView(view, R.id.tab_lake, "field 'tabLake'", TextView.class);
    tabLakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabMicroWaterBodies = Utils.findRequiredViewAsType(source, R.id.tab_micro_water_bodies, "field 'tabMicroWaterBodies'", TextView.class);
    target.llRiverLakeTab = Utils.findRequiredViewAsType(source, R.id.ll_river_lake_tab, "field 'llRiverLakeTab'", LinearLayout.class);
    // The search button is bound only for clicks; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PatrolRecordOrLogRecyclerActivity target = this.target;
    // Calling unbind twice is an error, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etKey = null;
    target.tvDate = null;
    target.completeSpinner = null;
    target.chiefLevelSpinner = null;
    target.llRegionBasinSwitch = null;
    target.tvOnRegion = null;
    target.tvOnBasin = null;
    target.topArea = null;
    target.topBasin = null;
    target.tabRiver = null;
    target.tabLake = null;
    target.tabMicroWaterBodies = null;
    target.llRiverLakeTab = null;

    // Detaching the listeners drops their reference to the activity, so views outliving the
    // binding do not keep the activity alive.
    llRegionBasinSwitchView.setOnClickListener(null);
    llRegionBasinSwitchView = null;
    tabRiverView.setOnClickListener(null);
    tabRiverView = null;
    tabLakeView.setOnClickListener(null);
    tabLakeView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
