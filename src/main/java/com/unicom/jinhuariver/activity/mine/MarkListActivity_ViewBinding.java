/*
 * Binds MarkListActivity's emptyView. The one-argument constructor searches the window's decor
 * view, and unbind clears the field and throws if it is called a second time.
 */
package com.unicom.jinhuariver.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.unicom.jinhuariver.R;

public class MarkListActivity_ViewBinding implements Unbinder {
  private MarkListActivity target;

  public MarkListActivity_ViewBinding(MarkListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MarkListActivity_ViewBinding(MarkListActivity target, View source) {
    this.target = target;

    // Lookup fails with an exception if the layout has no view with the emptyview id.
    target.emptyView = Utils.findRequiredView(source, R.id.emptyview, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    MarkListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
  }
}
