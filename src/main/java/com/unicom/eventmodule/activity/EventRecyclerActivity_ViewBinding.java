/*
 * Binds the empty view of EventRecyclerActivity and releases it again on unbind.
 */
package com.unicom.eventmodule.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.unicom.eventmodule.R;

public class EventRecyclerActivity_ViewBinding implements Unbinder {
  private EventRecyclerActivity target;

  public EventRecyclerActivity_ViewBinding(EventRecyclerActivity target) {
    // Uses the window's decor view as the root in which to search for the view.
    this(target, target.getWindow().getDecorView());
  }

  public EventRecyclerActivity_ViewBinding(EventRecyclerActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the layout has no view with this id.
    target.emptyView = Utils.findRequiredView(source, R.id.emptyview, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    EventRecyclerActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
  }
}
