package com.unicom.riverpatrolstatistics.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.unicom.riverpatrolstatistics.R;

/**
 * Finds the tv_list_title TextView in the inflated layout and stores it in the fragment's
 * tvListTitle; unbind nulls it once, and any later unbind throws IllegalStateException.
 */
public class ManagerTaskUnCompletedRecyclerFragment_ViewBinding implements Unbinder {
  private ManagerTaskUnCompletedRecyclerFragment target;

  public ManagerTaskUnCompletedRecyclerFragment_ViewBinding(
      ManagerTaskUnCompletedRecyclerFragment target, View source) {
    this.target = target;

    // Throws if the layout has no tv_list_title or that view is not a TextView.
    target.tvListTitle = Utils.findRequiredViewAsType(source, R.id.tv_list_title, "field 'tvListTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ManagerTaskUnCompletedRecyclerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvListTitle = null;
  }
}
