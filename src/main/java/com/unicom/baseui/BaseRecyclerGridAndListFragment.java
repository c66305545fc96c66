/*
 * Fragment base that shows a grid and a paged list together, handing view setup, paging and result
 * handling to one BaseRecyclerGridAndListCommon helper. Subclasses supply adapters and data
 * loading through IBaseRecycleGridAndList, and can override the span count, grid spacing and the
 * refresh and load-more flags. The helper is built in onCreateView ahead of super.onCreateView.
 * initView then binds views, sets up both adapters and requests the grid followed by the first
 * list page, and results come back through doSucList/doErrorList and doSucGrid/doErrorGrid.
 */
package com.unicom.baseui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.unicom.baseui.custominterface.IBaseRecycleGridAndList;

import java.util.List;

/**
 * fragment 因为业务不同的，默认使用布局base_recycler_grid_and_list_fragment，有下拉刷新和加载更多
 *
 */

public abstract class BaseRecyclerGridAndListFragment<L, G> extends BaseFragment implements IBaseRecycleGridAndList {
    /**
     * Created once per fragment instance and kept across later onCreateView calls.
     */
    private BaseRecyclerGridAndListCommon baseRecyclerGridAndListCommon;

    /**
     * 网格item间距
     *
     * @return
     */
    protected int getGridSpacingDp() {
        // Read only once, when the helper is created, as are getSpanCount, isShowRefresh and
        // isShowLoadMore below; later changes to what they return have no effect.
        return 10;
    }

    /**
     * 网格列表一排显示多少个
     *
     * @return
     */
    public int getSpanCount() {
        return 3;
    }

    public boolean isShowRefresh() {
        return true;
    }

    public boolean isShowLoadMore() {
        return true;
    }


    /**
     * Returns null until initRecyclerView has run; the same holds for the grid adapter getter.
     */
    public BaseQuickAdapter getCurListAdapter() {
        return baseRecyclerGridAndListCommon.mListAdapter;
    }

    public BaseQuickAdapter getCurGridAdapter() {
        return baseRecyclerGridAndListCommon.mGridAdapter;
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.base_recycler_grid_and_list_fragment;
    }

    public void setPageIndex(int index) {
        baseRecyclerGridAndListCommon.setPageIndex(index);
    }

    public int getPageIndex() {
        return baseRecyclerGridAndListCommon.getPageIndex();
    }

    public List<L> getMemoryListData() {
        return baseRecyclerGridAndListCommon.getMemoryListData();
    }

    public List<G> getMemoryGridData() {
        return baseRecyclerGridAndListCommon.getMemoryGridData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        newBaseListComonInstanceIfNeed();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void newBaseListComonInstanceIfNeed() {
        if (baseRecyclerGridAndListCommon == null) {
            // The fragment's own context is passed, so getContext must be non-null at this point.
            baseRecyclerGridAndListCommon = new BaseRecyclerGridAndListCommon(getContext(), this, getSpanCount(), getGridSpacingDp());
            baseRecyclerGridAndListCommon.setShowRefresh(isShowRefresh());
            baseRecyclerGridAndListCommon.setShowLoadMore(isShowLoadMore());
        }
    }

    @Override
    protected void initView(View contentView) {
        //必须在实例化相关控件之前调用，不然会报空指针
        baseRecyclerGridAndListCommon.initView(contentView);
        // Uses the views that initView just found, which is why the helper's initView must run
        // first.
        initRecyclerView(baseRecyclerGridAndListCommon.getRvList(), baseRecyclerGridAndListCommon.getRvGridList());
        // Both loads start right after setup: the grid in one request, then the list from page 1.
        refreshGrid();
        refreshList();
    }


    /**
     * Override hook; an override must still call super, or the adapters stay null and the data
     * getters fail.
     */
    protected void initRecyclerView(RecyclerView rvList, RecyclerView rvGridList) {
        baseRecyclerGridAndListCommon.initRecyclerView(rvList, rvGridList);
    }


    protected void loadListdData() {
        baseRecyclerGridAndListCommon.loadListData();
    }

    /**
     * 刷新列表
     */
    public void refreshList() {
        baseRecyclerGridAndListCommon.refreshList();
    }


    public void refreshGrid() {
        baseRecyclerGridAndListCommon.refreshGrid();
    }

    /**
     * The helper compares the size of rows with pagesize to decide whether another page may
     * follow.
     */
    public void doSucList(List<L> rows, int pagesize) {
        baseRecyclerGridAndListCommon.doSucList(rows, pagesize);
    }

    protected void doErrorList(Throwable throwable) {
        baseRecyclerGridAndListCommon.doErrorList(throwable);
    }

    public void doSucGrid(List<L> rows) {
        baseRecyclerGridAndListCommon.doSucGrid(rows);
    }

    protected void doErrorGrid(Throwable throwable) {
        baseRecyclerGridAndListCommon.doErrorGrid(throwable);
    }

}
