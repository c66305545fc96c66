/*
 * Connects TaskPerformanceEvaluationRecyclerActivity's bound fields to views found under a given
 * root. Clicks on the batch submit button go to onViewClicked through a debouncing listener. The
 * one-argument constructor uses the activity's decor view as that root. unbind clears both fields
 * and the listener; because target is nulled on the first call, a second call throws.
 */
package com.unicom.taskmodule.activity.YearlyEvaluation;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.unicom.taskmodule.R;

public class TaskPerformanceEvaluationRecyclerActivity_ViewBinding implements Unbinder {
  private TaskPerformanceEvaluationRecyclerActivity target;

  private View viewBtnEvaluateAll;

  public TaskPerformanceEvaluationRecyclerActivity_ViewBinding(
      TaskPerformanceEvaluationRecyclerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskPerformanceEvaluationRecyclerActivity_ViewBinding(
      final TaskPerformanceEvaluationRecyclerActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the error raised when the view is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.btn_evaluate_all, "field 'btnEvaluateAll' and method 'onViewClicked'");
    target.btnEvaluateAll = Utils.castView(view, R.id.btn_evaluate_all, "field 'btnEvaluateAll'", Button.class);
    // Kept here so unbind can still remove the listener after the activity reference has been
    // cleared.
    viewBtnEvaluateAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emptyView = Utils.findRequiredView(source, R.id.emptyview, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    TaskPerformanceEvaluationRecyclerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnEvaluateAll = null;
    target.emptyView = null;

    viewBtnEvaluateAll.setOnClickListener(null);
    viewBtnEvaluateAll = null;
  }
}
