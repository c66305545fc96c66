/*
 * Toolbar fragment that shows one RecyclerView, as a list or a grid depending on isGrid, and hands
 * setup, paging and result handling to a BaseRecyclerCommon helper built from the fragment's
 * overridable settings. The helper is created in onCreateView ahead of super.onCreateView.
 * initView runs the toolbar setup, binds the helper's views, configures the RecyclerView and
 * starts a refresh. Subclasses provide the adapter and data loading through IBaseRecycle and
 * report results through doSuc or doError.
 */
package com.unicom.baseui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.unicom.baseui.custominterface.IBaseRecycle;

import java.util.List;

/**
 * fragment 因为业务不同的，默认使用布局base_toolbar_recycler_fragment，有下拉刷新和加载更多
 *
 */

public abstract class BaseRecyclerToolBarFragment<T> extends BaseToolbarFragment implements IBaseRecycle {
    private BaseRecyclerCommon baseListCommon;

    /**
     * This and the three settings below are read only once, when the helper is constructed.
     */
    public boolean isGrid() {
        return false;
    }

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
     * Returns the helper's adapter field, which is set by the helper and not by this class.
     */
    public BaseQuickAdapter getCurAdapter() {
        return baseListCommon.mAdapter;
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.base_toolbar_recycler_fragment;
    }

    public void setPageIndex(int index) {
        baseListCommon.setPageIndex(index);
    }

    public int getPageIndex() {
        return baseListCommon.getPageIndex();
    }

    public List<T> getMemoryListData() {
        return baseListCommon.getMemoryListData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        newBaseListComonInstanceIfNeed();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void newBaseListComonInstanceIfNeed() {
        if (baseListCommon == null) {
            // The helper gets the application context taken from BaseTopTopActivity's top activity
            // rather than the fragment's own context.
            baseListCommon = new BaseRecyclerCommon(BaseTopTopActivity.getTopActivity().getApplicationContext(), this, isGrid(), getSpanCount());
            baseListCommon.setShowRefresh(isShowRefresh());
            baseListCommon.setShowLoadMore(isShowLoadMore());
        }
    }

    @Override
    protected void initView(View contentView) {
        // The toolbar part of the layout is set up by the parent before the helper looks up its
        // views.
        super.initView(contentView);
        //必须在实例化相关控件之前调用，不然会报空指针
        baseListCommon.initView(contentView);
        initRecyclerView(baseListCommon.getRvList());
        refresh();
    }


    protected void initRecyclerView(RecyclerView recyclerView) {
        baseListCommon.initRecyclerView(recyclerView);
    }

    protected View getEmptyView() {
        return null;
    }


    private void loadData() {
        baseListCommon.loadData();
    }

    /**
     * 刷新
     */
    public void refresh() {
        baseListCommon.refresh();
    }

    /**
     * pagesize is passed on so the helper can tell a full page from the last one.
     */
    public void doSuc(List<T> rows, int pagesize) {
        baseListCommon.doSuc(rows, pagesize);
    }

    protected void doError(Throwable throwable) {
        baseListCommon.doError(throwable);
    }
}
