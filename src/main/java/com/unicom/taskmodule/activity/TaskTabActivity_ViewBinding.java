/*
 * Connects TaskTabActivity's annotated fields and its click handler to the views of its layout.
 * The constructor finds each required view by id under a source view (the window's decor view by
 * default), casts it to the field's type, and gives each of the three tab containers a debounced
 * click listener that forwards to onViewClicked. unbind reverses this by nulling every field and
 * listener, and refuses a second call.
 */
package com.unicom.taskmodule.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.unicom.taskmodule.R;

public class TaskTabActivity_ViewBinding implements Unbinder {
  private TaskTabActivity target;

  private View viewLlDay;
  private View viewLlYear;
  private View viewLlTemp;

  /**
   * The decor view contains the content view, so this form only finds the ids once the layout has
   * been placed in the window.
   */
  public TaskTabActivity_ViewBinding(TaskTabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskTabActivity_ViewBinding(final TaskTabActivity target, View source) {
    this.target = target;

    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
    target.mLineDay = Utils.findRequiredView(source, R.id.line_day, "field 'mLineDay'");
    // One lookup serves both the field and the click listener; the description names both for the
    // error raised if no view has that id.
    View view = Utils.findRequiredView(source, R.id.ll_day, "field 'mLlDay' and method 'onViewClicked'");
    target.mLlDay = Utils.castView(view, R.id.ll_day, "field 'mLlDay'", RelativeLayout.class);
    // Kept so unbind can detach the listener after the activity's fields are cleared.
    viewLlDay = view;
    // DebouncingOnClickListener ignores a click that arrives immediately after an earlier one, so
    // a fast double tap does not switch tabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
    target.mLineYear = Utils.findRequiredView(source, R.id.line_year, "field 'mLineYear'");
    view = Utils.findRequiredView(source, R.id.ll_year, "field 'mLlYear' and method 'onViewClicked'");
    target.mLlYear = Utils.castView(view, R.id.ll_year, "field 'mLlYear'", RelativeLayout.class);
    viewLlYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'mTvTemp'", TextView.class);
    target.mLineTemp = Utils.findRequiredView(source, R.id.line_temp, "field 'mLineTemp'");
    view = Utils.findRequiredView(source, R.id.ll_temp, "field 'mLlTemp' and method 'onViewClicked'");
    target.mLlTemp = Utils.castView(view, R.id.ll_temp, "field 'mLlTemp'", RelativeLayout.class);
    viewLlTemp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TaskTabActivity target = this.target;
    // target is cleared before the fields so a repeated unbind is detected and throws instead of
    // acting on a null activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDay = null;
    target.mLineDay = null;
    target.mLlDay = null;
    target.mTvYear = null;
    target.mLineYear = null;
    target.mLlYear = null;
    target.mTvTemp = null;
    target.mLineTemp = null;
    target.mLlTemp = null;
    target.mContainer = null;

    // Removing the listeners stops the views from calling back into the activity once it is
    // unbound.
    viewLlDay.setOnClickListener(null);
    viewLlDay = null;
    viewLlYear.setOnClickListener(null);
    viewLlYear = null;
    viewLlTemp.setOnClickListener(null);
    viewLlTemp = null;
  }
}
