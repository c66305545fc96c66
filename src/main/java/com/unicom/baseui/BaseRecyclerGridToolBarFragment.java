/*
 * Toolbar recycler fragment turned into a three-column grid with pull-to-refresh and load-more
 * switched off.
 */
package com.unicom.baseui;

public abstract class BaseRecyclerGridToolBarFragment extends BaseRecyclerToolBarFragment {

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

}
