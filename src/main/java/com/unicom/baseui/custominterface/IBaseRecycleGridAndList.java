/*
 * Contract for a screen that shows both a list and a grid. Each has its own adapter, item click,
 * item-child click and data-loading callback, the same set of four twice over.
 */
package com.unicom.baseui.custominterface;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface IBaseRecycleGridAndList {

    BaseQuickAdapter getListAdapter();

    void listItemClick(BaseQuickAdapter adapter, View view, final int position);

    void listItemChildClick(BaseQuickAdapter adapter, View view, int position);

    void getListData();

    BaseQuickAdapter getGridAdapter();

    void gridItemClick(BaseQuickAdapter adapter, View view, final int position);

    void gridItemChildClick(BaseQuickAdapter adapter, View view, int position);

    void getGridData();

}
