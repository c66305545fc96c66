/*
 * Binds the task statistics activity's three task buttons and four count labels, looking each view
 * up under one root, and sends taps on those buttons and on the completed and uncompleted
 * containers to the activity's single onViewClicked. The one-argument constructor uses the
 * window's decor view as that root. unbind may run only once: it clears the activity's fields,
 * detaches all five listeners and throws IllegalStateException on a second call.
 */
package com.unicom.riverpatrolstatistics.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.unicom.riverpatrolstatistics.R;

public class ManagerTaskStatisticsRecyclerActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here means the bindings were already cleared.
   */
  private ManagerTaskStatisticsRecyclerActivity target;

  /**
   * These five views are kept so unbind can detach their listeners. The two containers get no
   * field in the activity, so these are the only references to them.
   */
  private View dailyTaskView;
  private View tempTaskView;
  private View yearTaskView;
  private View completedTaskView;
  private View uncompletedTaskView;

  public ManagerTaskStatisticsRecyclerActivity_ViewBinding(
      ManagerTaskStatisticsRecyclerActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  public ManagerTaskStatisticsRecyclerActivity_ViewBinding(
      final ManagerTaskStatisticsRecyclerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that includes this description if the id is absent, so
    // a layout without this button fails here at bind time.
    view = Utils.findRequiredView(source, R.id.btn_daily_task, "field 'btnDailyTask' and method 'onViewClicked'");
    target.btnDailyTask = Utils.castView(view, R.id.btn_daily_task, "field 'btnDailyTask'", Button.class);
    dailyTaskView = view;
    // A DebouncingOnClickListener ignores further clicks until its posted re-enable runs on the
    // main thread. That gate is shared by all such listeners, so two quick taps on different
    // buttons deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_temp_task, "field 'btnTempTask' and method 'onViewClicked'");
    target.btnTempTask = Utils.castView(view, R.id.btn_temp_task, "field 'btnTempTask'", Button.class);
    tempTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_year_task, "field 'btnYearTask' and method 'onViewClicked'");
    target.btnYearTask = Utils.castView(view, R.id.btn_year_task, "field 'btnYearTask'", Button.class);
    yearTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The count labels are only looked up and cast, with no listener, so unbind just nulls them.
    target.tvTaskCompleted = Utils.findRequiredViewAsType(source, R.id.tv_task_completed, "field 'tvTaskCompleted'", TextView.class);
    target.tvTaskCompletedNum = Utils.findRequiredViewAsType(source, R.id.tv_task_completed_num, "field 'tvTaskCompletedNum'", TextView.class);
    target.tvTaskUncompletedNum = Utils.findRequiredViewAsType(source, R.id.tv_task_uncompleted_num, "field 'tvTaskUncompletedNum'", TextView.class);
    target.tvTaskUncompleted = Utils.findRequiredViewAsType(source, R.id.tv_task_uncompleted, "field 'tvTaskUncompleted'", TextView.class);
    // This container is bound only for its click, which goes to the same onViewClicked as the
    // buttons; the activity tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_completed_task, "method 'onViewClicked'");
    completedTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_uncompleted_task, "method 'onViewClicked'");
    uncompletedTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManagerTaskStatisticsRecyclerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so a repeated call reaches the guard above and
    // throws.
    this.target = null;

    target.btnDailyTask = null;
    target.btnTempTask = null;
    target.btnYearTask = null;
    target.tvTaskCompleted = null;
    target.tvTaskCompletedNum = null;
    target.tvTaskUncompletedNum = null;
    target.tvTaskUncompleted = null;

    // Removing the listeners drops the anonymous classes, which capture the activity through the
    // final target.
    dailyTaskView.setOnClickListener(null);
    dailyTaskView = null;
    tempTaskView.setOnClickListener(null);
    tempTaskView = null;
    yearTaskView.setOnClickListener(null);
    yearTaskView = null;
    completedTaskView.setOnClickListener(null);
    completedTaskView = null;
    uncompletedTaskView.setOnClickListener(null);
    uncompletedTaskView = null;
  }
}
