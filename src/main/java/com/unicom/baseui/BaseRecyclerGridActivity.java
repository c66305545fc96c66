/*
 * Grid variant of the recycler activity with three columns and no pull-to-refresh or load-more.
 * The page index therefore stays at 1 and each reply replaces the grid. initRecyclerView adds a
 * spacing decoration between cells.
 */
package com.unicom.baseui;

import androidx.recyclerview.widget.RecyclerView;

import com.unicom.basetool.DeviceUtil;
import com.unicom.baseui.widget.GridSpacingItemDecoration;

//有些情况直接使用,注意只针对于网格的BaseListActivity
//如果是有些情况下主要是在getGridSpacingDp来设置网格之间的间距
public abstract class BaseRecyclerGridActivity extends BaseRecyclerActivity {
    //获取网格直接的间距大小【供子类覆写】
    protected int getGridSpacingDp() {
        return 10;//默认为10dp的间距
    }

    public boolean isGrid() {
        return true;
    }

    public int getSpanCount() {
        return 3;
    }

    @Override
    public boolean isShowRefresh() {
        return false;
    }

    @Override
    public boolean isShowLoadMore() {
        return false;
    }

    @Override
    protected void initRecyclerView(RecyclerView rvList) {
        super.initRecyclerView(rvList);
        // Converts the dp spacing to pixels with DeviceUtil.dp2px. The decoration uses the same
        // getSpanCount as the layout manager.
        int spacingWidthPx = DeviceUtil.dp2px(this, getGridSpacingDp());
        rvList.addItemDecoration(new GridSpacingItemDecoration(getSpanCount(), spacingWidthPx, false));
    }
}
