/*
 * Binds the layout's emptyview to OfflineRecyclerActivity.emptyView and clears that field on
 * unbind, which may run only once.
 */
package com.unicom.riverpatrol.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.unicom.riverpatrol.R;

public class OfflineRecyclerActivity_ViewBinding implements Unbinder {
  private OfflineRecyclerActivity target;

  public OfflineRecyclerActivity_ViewBinding(OfflineRecyclerActivity target) {
    // When no root view is given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public OfflineRecyclerActivity_ViewBinding(OfflineRecyclerActivity target, View source) {
    this.target = target;

    target.emptyView = Utils.findRequiredView(source, R.id.emptyview, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    OfflineRecyclerActivity target = this.target;
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
  }
}
