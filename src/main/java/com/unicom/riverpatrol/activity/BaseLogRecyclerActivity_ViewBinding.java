/*
 * Connects BaseLogRecyclerActivity's emptyView field to the view with id emptyview. When no root
 * view is given, the lookup searches the window's decor view. unbind clears the field again.
 */
package com.unicom.riverpatrol.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.unicom.riverpatrol.R;

public class BaseLogRecyclerActivity_ViewBinding implements Unbinder {
  private BaseLogRecyclerActivity target;

  public BaseLogRecyclerActivity_ViewBinding(BaseLogRecyclerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseLogRecyclerActivity_ViewBinding(BaseLogRecyclerActivity target, View source) {
    this.target = target;

    target.emptyView = Utils.findRequiredView(source, R.id.emptyview, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    BaseLogRecyclerActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
  }
}
