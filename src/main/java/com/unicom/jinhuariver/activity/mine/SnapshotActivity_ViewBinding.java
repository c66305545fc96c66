/*
 * Connects SnapshotActivity to its layout: it finds the two selector TextViews and the remark
 * EditText under a root view and stores them in the activity's fields. It gives both selectors a
 * DebouncingOnClickListener that forwards to onViewClicked. It keeps those two views so that
 * unbind can later detach their listeners and clear the fields.
 */
package com.unicom.jinhuariver.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.unicom.jinhuariver.R;

public class SnapshotActivity_ViewBinding implements Unbinder {
  private SnapshotActivity target;

  private View view7f0803b1;

  private View view7f0803cd;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set.
   */
  public SnapshotActivity_ViewBinding(SnapshotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SnapshotActivity_ViewBinding(final SnapshotActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method when the id is missing
    // from source.
    view = Utils.findRequiredView(source, R.id.tv_river_select, "field 'tvRiverSelect' and method 'onViewClicked'");
    target.tvRiverSelect = Utils.castView(view, R.id.tv_river_select, "field 'tvRiverSelect'", TextView.class);
    view7f0803b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tag_select, "field 'tvTagSelect' and method 'onViewClicked'");
    target.tvTagSelect = Utils.castView(view, R.id.tv_tag_select, "field 'tvTagSelect'", TextView.class);
    view7f0803cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
  }

  /**
   * Callable once: a second call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    SnapshotActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRiverSelect = null;
    target.tvTagSelect = null;
    target.etInfo = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    view7f0803b1.setOnClickListener(null);
    view7f0803b1 = null;
    view7f0803cd.setOnClickListener(null);
    view7f0803cd = null;
  }
}
