/*
 * Grid variant of BaseRecyclerFragment: three columns, refresh and load-more off, and cell spacing
 * from getGridSpacingDp converted to pixels for each device.
 */
package com.unicom.baseui;

import androidx.recyclerview.widget.RecyclerView;

import com.unicom.basetool.DeviceUtil;
import com.unicom.baseui.widget.GridSpacingItemDecoration;

public abstract class BaseRecyclerGridFragment extends BaseRecyclerFragment {

    /**
     * 网格item间距
     * @return
     */
    protected int getGridSpacingDp(){
        return 10;
    }
    @Override
    public boolean isGrid() {
        return true;
    }

    /**
     * 网格列表一排显示多少个
     * @return
     */
    @Override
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
    protected void initRecyclerView(RecyclerView recyclerView) {
        // The spacing decoration uses getSpanCount, so a subclass that changes the column count
        // gets spacing that matches it.
        super.initRecyclerView(recyclerView);
        int spacingWidthPx;
        spacingWidthPx = DeviceUtil.dp2px(getContext(), getGridSpacingDp());
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(getSpanCount(), spacingWidthPx, false));
    }
}
