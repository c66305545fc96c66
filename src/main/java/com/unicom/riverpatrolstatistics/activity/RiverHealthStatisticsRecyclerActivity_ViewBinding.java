/*
 * Binds the river-health activity's layout to its fields and sends clicks on five containers (the
 * date picker and four health-level rows) to the activity's one onViewClicked handler. The
 * constructor looks up each view under a root view and stores it in the activity. A required view
 * that is missing makes the lookup throw, so the layout must contain every id used here. unbind()
 * clears those fields and detaches every listener. It may run only once per binding.
 */
package com.unicom.riverpatrolstatistics.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.unicom.riverpatrolstatistics.R;

/**
 * Holds the activity while bound. Clicking views are also kept here so their listeners can be
 * removed on unbind.
 */
public class RiverHealthStatisticsRecyclerActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which makes the binding count as cleared. A second unbind then throws.
   */
  private RiverHealthStatisticsRecyclerActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View llDatePickerView;

  /**
   * None of the four level-row views has a matching field on the activity. These references exist
   * only to detach their listeners later.
   */
  private View llVeryHealthView;

  private View llHealthView;

  private View llStressHealthView;

  private View llUnhealthView;

  public RiverHealthStatisticsRecyclerActivity_ViewBinding(
      RiverHealthStatisticsRecyclerActivity target) {
    // Searches from the window's decor view, so the activity must already have set its content
    // view when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RiverHealthStatisticsRecyclerActivity_ViewBinding(
      final RiverHealthStatisticsRecyclerActivity target, View source) {
    this.target = target;

    View view;
    // The date picker is both a field and a click source, so the same view is cast into the field
    // and also given a listener.
    view = Utils.findRequiredView(source, R.id.ll_date_picker, "field 'llDatePicker' and method 'onViewClicked'");
    target.llDatePicker = Utils.castView(view, R.id.ll_date_picker, "field 'llDatePicker'", LinearLayout.class);
    llDatePickerView = view;
    // ButterKnife's debouncing listener makes a fast double tap fire only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click source here calls the same handler, so onViewClicked must tell them apart by
        // the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvVeryHealthCount = Utils.findRequiredViewAsType(source, R.id.tv_very_health_count, "field 'tvVeryHealthCount'", TextView.class);
    target.tvHealthCount = Utils.findRequiredViewAsType(source, R.id.tv_health_count, "field 'tvHealthCount'", TextView.class);
    target.tvStreeHealthCount = Utils.findRequiredViewAsType(source, R.id.tv_stress_health_count, "field 'tvStreeHealthCount'", TextView.class);
    target.tvUnhealthCount = Utils.findRequiredViewAsType(source, R.id.tv_unhealth_count, "field 'tvUnhealthCount'", TextView.class);
    target.tvFirstTab = Utils.findRequiredViewAsType(source, R.id.tv_first_tab, "field 'tvFirstTab'", TextView.class);
    target.tvSecondTab = Utils.findRequiredViewAsType(source, R.id.tv_second_tab, "field 'tvSecondTab'", TextView.class);
    target.tvThirdTab = Utils.findRequiredViewAsType(source, R.id.tv_third_tab, "field 'tvThirdTab'", TextView.class);
    target.tvFourthTab = Utils.findRequiredViewAsType(source, R.id.tv_fourth_tab, "field 'tvFourthTab'", TextView.class);
    // The four bottom lines are bound as plain Views with no cast.
    target.viewFirstBottomLine = Utils.findRequiredView(source, R.id.view_first_bottomline, "field 'viewFirstBottomLine'");
    target.viewSecondBottomLine = Utils.findRequiredView(source, R.id.view_second_bottomline, "field 'viewSecondBottomLine'");
    target.viewThirdBottomLine = Utils.findRequiredView(source, R.id.view_third_bottomline, "field 'viewThirdBottomLine'");
    target.viewFourthBottomLine = Utils.findRequiredView(source, R.id.view_fourth_bottomline, "field 'viewFourthBottomLine'");
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    // The four level rows are bound only for clicks. The view is stored locally and not on the
    // activity.
    view = Utils.findRequiredView(source, R.id.ll_very_health, "method 'onViewClicked'");
    llVeryHealthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_health, "method 'onViewClicked'");
    llHealthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_stress_health, "method 'onViewClicked'");
    llStressHealthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unhealth, "method 'onViewClicked'");
    llUnhealthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RiverHealthStatisticsRecyclerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding counts as unbound even if a later
    // step fails.
    this.target = null;

    target.llDatePicker = null;
    target.tvDate = null;
    target.tvVeryHealthCount = null;
    target.tvHealthCount = null;
    target.tvStreeHealthCount = null;
    target.tvUnhealthCount = null;
    target.tvFirstTab = null;
    target.tvSecondTab = null;
    target.tvThirdTab = null;
    target.tvFourthTab = null;
    target.viewFirstBottomLine = null;
    target.viewSecondBottomLine = null;
    target.viewThirdBottomLine = null;
    target.viewFourthBottomLine = null;
    target.tv_empty = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer point back to it.
    llDatePickerView.setOnClickListener(null);
    llDatePickerView = null;
    llVeryHealthView.setOnClickListener(null);
    llVeryHealthView = null;
    llHealthView.setOnClickListener(null);
    llHealthView = null;
    llStressHealthView.setOnClickListener(null);
    llStressHealthView = null;
    llUnhealthView.setOnClickListener(null);
    llUnhealthView = null;
  }
}
