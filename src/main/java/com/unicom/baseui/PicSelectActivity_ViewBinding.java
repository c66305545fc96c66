/*
 * Binds the activity's three buttons by view ID into its fields, searching the window's decor view
 * unless another root view is given, and unbind clears them again.
 */
package com.unicom.baseui;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PicSelectActivity_ViewBinding implements Unbinder {
  private PicSelectActivity target;

  @UiThread
  public PicSelectActivity_ViewBinding(PicSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicSelectActivity_ViewBinding(PicSelectActivity target, View source) {
    this.target = target;

    target.btnCamera = Utils.findRequiredViewAsType(source, R.id.btn_camera, "field 'btnCamera'", Button.class);
    target.btnAlbum = Utils.findRequiredViewAsType(source, R.id.btn_album, "field 'btnAlbum'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicSelectActivity target = this.target;
    // Because target is set to null on the first unbind, a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCamera = null;
    target.btnAlbum = null;
    target.btnCancel = null;
  }
}
