package com.unicom.taskmodule.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.unicom.taskmodule.R;

public class KeyProjectPlanFragment_ViewBinding implements Unbinder {
    private KeyProjectPlanFragment target;

    public KeyProjectPlanFragment_ViewBinding(KeyProjectPlanFragment target, View source) {
        this.target = target;

        // tv_emptyView must exist in the layout or creating the binding fails.
        target.tvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_emptyView, "field 'tvEmptyView'", TextView.class);
    }

    @Override
    public void unbind() {
        KeyProjectPlanFragment target = this.target;
        // A second unbind throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvEmptyView = null;
    }
}
