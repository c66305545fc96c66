/*
 * Contract for a screen with one recycler list: it supplies the adapter, handles item and
 * item-child clicks, and loads its data.
 */
package com.unicom.baseui.custominterface;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface IBaseRecycle {

    BaseQuickAdapter getAdapter();

    void itemClick(BaseQuickAdapter adapter, View view, final int position);

    void itemChildClick(BaseQuickAdapter adapter, View view, int position);

    void getData();

}
