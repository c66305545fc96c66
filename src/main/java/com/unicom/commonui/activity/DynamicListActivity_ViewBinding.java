/*
 * Binds and unbinds DynamicListActivity's emptyView field to the view with id emptyview. By
 * default it looks the view up in the window's decor view.
 */
package com.unicom.commonui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.unicom.commonui.R;

public class DynamicListActivity_ViewBinding implements Unbinder {
  private DynamicListActivity target;

  public DynamicListActivity_ViewBinding(DynamicListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DynamicListActivity_ViewBinding(DynamicListActivity target, View source) {
    this.target = target;

    target.emptyView = Utils.findRequiredView(source, R.id.emptyview, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    DynamicListActivity target = this.target;
    // A second unbind throws, since target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
  }
}
