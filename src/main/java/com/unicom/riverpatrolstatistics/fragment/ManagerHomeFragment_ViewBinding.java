/*
 * Attaches ManagerHomeFragment's view fields to the views with matching ids in an inflated layout,
 * and sends clicks on six views to the fragment's single onViewClicked method. The constructor
 * does every lookup and sets every listener in one pass, so the root view it receives must already
 * contain all the ids. unbind reverses the work by nulling the fragment's fields and detaching the
 * listeners. The only state kept is the target and the six clickable views, and unbind can succeed
 * once.
 */
package com.unicom.riverpatrolstatistics.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.unicom.riverpatrolstatistics.R;

public class ManagerHomeFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is how a second unbind call is detected.
   */
  private ManagerHomeFragment target;

  /**
   * The six View fields here exist only so unbind can remove the click listeners it attached;
   * except for tvAllRank, the fragment gets no field for these views.
   */
  private View tvAllRankView;

  private View tvBtnAllView;

  private View tvAllTaskStatisticsView;

  private View llRiverHealthBtnAllView;

  private View llRiverCountView;

  private View llChiefCountView;

  /**
   * Each required lookup throws IllegalStateException, quoting its description string, if the id
   * is missing from source or the view has the wrong type, so a layout change that drops or
   * retypes one of these ids fails here rather than later.
   */
  public ManagerHomeFragment_ViewBinding(final ManagerHomeFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view in turn.
    View view;
    target.tvUserArea = Utils.findRequiredViewAsType(source, R.id.tv_user_area, "field 'tvUserArea'", TextView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'pieChart'", PieChart.class);
    target.pcRiverHealth = Utils.findRequiredViewAsType(source, R.id.pc_river_health, "field 'pcRiverHealth'", PieChart.class);
    target.rvMouthlyScoreRankList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvMouthlyScoreRankList'", RecyclerView.class);
    target.tvNameAndRole = Utils.findRequiredViewAsType(source, R.id.tv_name_role, "field 'tvNameAndRole'", TextView.class);
    target.tvDynamicTitle = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_title, "field 'tvDynamicTitle'", TextView.class);
    target.ivDynamicImg = Utils.findRequiredViewAsType(source, R.id.iv_dynamic_img, "field 'ivDynamicImg'", ImageView.class);
    target.tvDynamicTime = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_time, "field 'tvDynamicTime'", TextView.class);
    // tv_all_rank is both a bound field and a click target, so it is found once as a plain View,
    // then cast for the field and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_all_rank, "field 'tvAllRank' and method 'onViewClicked'");
    target.tvAllRank = Utils.castView(view, R.id.tv_all_rank, "field 'tvAllRank'", TextView.class);
    tvAllRankView = view;
    // DebouncingOnClickListener filters rapid repeat clicks; every clicked view goes to the same
    // onViewClicked, so that method has to tell the six sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumOfChief = Utils.findRequiredViewAsType(source, R.id.tv_num_of_chief, "field 'tvNumOfChief'", TextView.class);
    target.tvNumOfReach = Utils.findRequiredViewAsType(source, R.id.tv_num_of_reach, "field 'tvNumOfReach'", TextView.class);
    target.rlDynamicMain = Utils.findRequiredViewAsType(source, R.id.rl_dynamic_main, "field 'rlDynamicMain'", RelativeLayout.class);
    target.tvDailyCompletedCount = Utils.findRequiredViewAsType(source, R.id.tv_daily_completed_count, "field 'tvDailyCompletedCount'", TextView.class);
    target.tvDailyUnCompletedCount = Utils.findRequiredViewAsType(source, R.id.tv_daily_uncompleted_count, "field 'tvDailyUnCompletedCount'", TextView.class);
    target.tvTempCompletedCount = Utils.findRequiredViewAsType(source, R.id.tv_temp_completed_count, "field 'tvTempCompletedCount'", TextView.class);
    target.tvTempUnCompletedCount = Utils.findRequiredViewAsType(source, R.id.tv_temp_uncompleted_count, "field 'tvTempUnCompletedCount'", TextView.class);
    target.tvYearCompletedCount = Utils.findRequiredViewAsType(source, R.id.tv_year_completed_count, "field 'tvYearCompletedCount'", TextView.class);
    target.tvYearUnCompletedCount = Utils.findRequiredViewAsType(source, R.id.tv_year_uncompleted_count, "field 'tvYearUnCompletedCount'", TextView.class);
    // This view and the next four are click targets only; nothing is written into the fragment for
    // them.
    view = Utils.findRequiredView(source, R.id.tv_btn_all, "method 'onViewClicked'");
    tvBtnAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_task_statistics, "method 'onViewClicked'");
    tvAllTaskStatisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_river_health_btn_all, "method 'onViewClicked'");
    llRiverHealthBtnAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_river_count, "method 'onViewClicked'");
    llRiverCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chief_count, "method 'onViewClicked'");
    llChiefCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the fragment's fields can
    // still be reset below.
    ManagerHomeFragment target = this.target;
    // Any unbind after the first throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be released once the fragment's view is destroyed
    // while the fragment itself stays alive.
    target.tvUserArea = null;
    target.pieChart = null;
    target.pcRiverHealth = null;
    target.rvMouthlyScoreRankList = null;
    target.tvNameAndRole = null;
    target.tvDynamicTitle = null;
    target.ivDynamicImg = null;
    target.tvDynamicTime = null;
    target.tvAllRank = null;
    target.tvNumOfChief = null;
    target.tvNumOfReach = null;
    target.rlDynamicMain = null;
    target.tvDailyCompletedCount = null;
    target.tvDailyUnCompletedCount = null;
    target.tvTempCompletedCount = null;
    target.tvTempUnCompletedCount = null;
    target.tvYearCompletedCount = null;
    target.tvYearUnCompletedCount = null;

    // Each listener is removed because the anonymous listeners capture the fragment, and leaving
    // them set would keep it reachable from the views.
    tvAllRankView.setOnClickListener(null);
    tvAllRankView = null;
    tvBtnAllView.setOnClickListener(null);
    tvBtnAllView = null;
    tvAllTaskStatisticsView.setOnClickListener(null);
    tvAllTaskStatisticsView = null;
    llRiverHealthBtnAllView.setOnClickListener(null);
    llRiverHealthBtnAllView = null;
    llRiverCountView.setOnClickListener(null);
    llRiverCountView = null;
    llChiefCountView.setOnClickListener(null);
    llChiefCountView = null;
  }
}
