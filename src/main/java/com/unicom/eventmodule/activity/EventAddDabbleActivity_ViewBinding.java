/*
 * Connects fourteen view fields of EventAddDabbleActivity to views in its layout and later
 * releases them. The constructor looks up each id under a root view and casts it to the field's
 * type; unbind clears the activity reference first, then sets every bound field back to null.
 * Binding must come before any use of these fields, and unbind may run only once.
 */
package com.unicom.eventmodule.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.unicom.eventmodule.R;

public class EventAddDabbleActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a second unbind is detected.
   */
  private EventAddDabbleActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set when
   * this runs.
   */
  public EventAddDabbleActivity_ViewBinding(EventAddDabbleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EventAddDabbleActivity_ViewBinding(EventAddDabbleActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails with an error naming
    // the field in the quoted text.
    target.btnRiver = Utils.findRequiredViewAsType(source, R.id.rl_selected_river, "field 'btnRiver'", RelativeLayout.class);
    target.tvRiver = Utils.findRequiredViewAsType(source, R.id.text_river, "field 'tvRiver'", TextView.class);
    target.textDabbleName = Utils.findRequiredViewAsType(source, R.id.text_dabble, "field 'textDabbleName'", EditText.class);
    target.rgDabbleScale = Utils.findRequiredViewAsType(source, R.id.rg_dabble_scale, "field 'rgDabbleScale'", RadioGroup.class);
    target.textDabbleDes = Utils.findRequiredViewAsType(source, R.id.text_dabble_des, "field 'textDabbleDes'", EditText.class);
    target.recycleWarn = Utils.findRequiredViewAsType(source, R.id.recycle_warn, "field 'recycleWarn'", RecyclerView.class);
    target.nsViwe = Utils.findRequiredViewAsType(source, R.id.ns_view, "field 'nsViwe'", NestedScrollView.class);
    target.recycleLifeSaving = Utils.findRequiredViewAsType(source, R.id.recycle_lifesaving, "field 'recycleLifeSaving'", RecyclerView.class);
    target.recycleManage = Utils.findRequiredViewAsType(source, R.id.recycle_manage, "field 'recycleManage'", RecyclerView.class);
    target.recycleMechanism = Utils.findRequiredViewAsType(source, R.id.recycle_mechanism, "field 'recycleMechanism'", RecyclerView.class);
    target.rgOperatingMode = Utils.findRequiredViewAsType(source, R.id.rg_operating_mode, "field 'rgOperatingMode'", RadioGroup.class);
    target.viewMechanism = Utils.findRequiredViewAsType(source, R.id.view_mechanism, "field 'viewMechanism'", LinearLayoutCompat.class);
    target.rgPlaceMode = Utils.findRequiredViewAsType(source, R.id.rg_place_mode, "field 'rgPlaceMode'", RadioGroup.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
  }

  @Override
  public void unbind() {
    EventAddDabbleActivity target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code running later must not touch them.
    target.btnRiver = null;
    target.tvRiver = null;
    target.textDabbleName = null;
    target.rgDabbleScale = null;
    target.textDabbleDes = null;
    target.recycleWarn = null;
    target.nsViwe = null;
    target.recycleLifeSaving = null;
    target.recycleManage = null;
    target.recycleMechanism = null;
    target.rgOperatingMode = null;
    target.viewMechanism = null;
    target.rgPlaceMode = null;
    target.btnCommit = null;
  }
}
