/*
 * Binds RankListActivity's annotated fields to views found under a root view, and wires the
 * monthly and yearly tabs to the activity's onViewClicked. The constructor looks up each required
 * id and assigns the field, keeping the two tab views so their listeners can be removed later.
 * unbind clears every field and listener, and it may run only once per binding.
 */
package com.unicom.jinhuariver.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.unicom.jinhuariver.R;

public class RankListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private RankListActivity target;

  /**
   * Kept only so unbind can detach the click listeners it set.
   */
  private View monthlyRankView;
  private View yearlyRankView;

  public RankListActivity_ViewBinding(RankListActivity target) {
    // With no root given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RankListActivity_ViewBinding(final RankListActivity target, View source) {
    this.target = target;

    // Each required lookup fails if the id is absent from the layout or the view has the wrong
    // type.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvRankCount = Utils.findRequiredViewAsType(source, R.id.tv_rank_count, "field 'tvRankCount'", TextView.class);
    target.tvPeopleCount = Utils.findRequiredViewAsType(source, R.id.tv_people_count, "field 'tvPeopleCount'", TextView.class);
    target.llMonthlyRankCount = Utils.findRequiredViewAsType(source, R.id.ll_monthly_rank_count, "field 'llMonthlyRankCount'", LinearLayout.class);
    target.llDatePicker = Utils.findRequiredViewAsType(source, R.id.ll_date_picker, "field 'llDatePicker'", LinearLayout.class);
    target.llMonthlyYearly = Utils.findRequiredViewAsType(source, R.id.ll_monthly_yearly, "field 'llMonthlyYearly'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_monthly_rank, "field 'tvMonthlyRank' and method 'onViewClicked'");
    target.tvMonthlyRank = Utils.castView(view, R.id.tv_monthly_rank, "field 'tvMonthlyRank'", TextView.class);
    monthlyRankView = view;
    // The debouncing listener ignores rapid repeated taps before forwarding to onViewClicked,
    // which switches the list to monthly mode and reloads it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yearly_rank, "field 'tvYearlyRank' and method 'onViewClicked'");
    target.tvYearlyRank = Utils.castView(view, R.id.tv_yearly_rank, "field 'tvYearlyRank'", TextView.class);
    yearlyRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RankListActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvRankCount = null;
    target.tvPeopleCount = null;
    target.llMonthlyRankCount = null;
    target.llDatePicker = null;
    target.llMonthlyYearly = null;
    target.tvMonthlyRank = null;
    target.tvYearlyRank = null;

    // Removes the listeners, which hold references to the activity, so the views no longer reach
    // it after unbind.
    monthlyRankView.setOnClickListener(null);
    monthlyRankView = null;
    yearlyRankView.setOnClickListener(null);
    yearlyRankView = null;
  }
}
