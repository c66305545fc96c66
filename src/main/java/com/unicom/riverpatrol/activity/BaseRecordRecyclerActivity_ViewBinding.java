/*
 * Binds BaseRecordRecyclerActivity's public emptyView to the view with id emptyview, searched for
 * in the window's decor view by default. findRequiredView fails if the layout has no such view.
 * unbind releases the field again.
 */
package com.unicom.riverpatrol.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.unicom.riverpatrol.R;

public class BaseRecordRecyclerActivity_ViewBinding implements Unbinder {
  private BaseRecordRecyclerActivity target;

  public BaseRecordRecyclerActivity_ViewBinding(BaseRecordRecyclerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseRecordRecyclerActivity_ViewBinding(BaseRecordRecyclerActivity target, View source) {
    this.target = target;

    target.emptyView = Utils.findRequiredView(source, R.id.emptyview, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    BaseRecordRecyclerActivity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
  }
}
