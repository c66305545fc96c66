/*
 * Finds the RecordDetailActivity map view by id and assigns it to mMapView, then clears it on
 * unbind; the one-argument constructor searches the window's decor view.
 */
package com.unicom.riverpatrol.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.unicom.riverpatrol.R;

public class RecordDetailActivity_ViewBinding implements Unbinder {
  private RecordDetailActivity target;

  public RecordDetailActivity_ViewBinding(RecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecordDetailActivity_ViewBinding(RecordDetailActivity target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mmap, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    RecordDetailActivity target = this.target;
    // A second unbind throws, because target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
  }
}
