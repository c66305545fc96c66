/*
 * Activity base for a refreshable, paged list. It hands all list state to a BaseRecyclerCommon and
 * serves as its IBaseRecycle callback for the adapter, clicks and data loading. The helper is
 * built in onCreate from the layout and paging flags below. initView wires the views and triggers
 * the first load, and the subclass's request answers through doSuc or doError.
 */
package com.unicom.baseui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.unicom.basetool.ActivityUtil;
import com.unicom.baseui.custominterface.IBaseRecycle;

import java.util.List;

public abstract class BaseRecyclerActivity<T> extends BaseToolbarActivity implements IBaseRecycle {
    //专门用来封装一个List用来可以对外提供访问/使用baseListCommon
    private BaseRecyclerCommon baseListCommon;
    /**
     *子类中重载 设置是否需要GridLayoutManager
     */
    public boolean isGrid() {
        return false;//默认为false
    }
    /**
     * 子类中重载 如果isGrid返回false,那么该方法获取不会去调用
     */
    public int getSpanCount() {
        return 3;
    }

    /**
     * 是否显示刷新控件 子类中可以重写控制
     */
    public boolean isShowRefresh() {
        return true;
    }
    /**
     * 是否加载更多 子类中可以重写控制
     */
    public boolean isShowLoadMore() {
        return true;
    }

    /**
     *提供出去方法获取Adapter 子类可以通过这个在重新设置
     */
    public BaseQuickAdapter getCurAdapter() {
        // Null until initView has run initRecyclerView.
        return baseListCommon.mAdapter;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.base_recycler_activity;
    }
    /**
     * 设置分页当前页(外部直接调用)
     */
    public void setPageIndex(int pageIndex) {
        baseListCommon.setPageIndex(pageIndex);
    }
    /**
     * 获取分页当前页(外部直接调用)
     */
    public int getPageIndex() {
        return baseListCommon.getPageIndex();
    }
    //供外部调用获取adpter在内存中的数据
    public List<T> getMemoryListData() {
        return baseListCommon.getMemoryListData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate so baseListCommon is already set for any override, initView
        // included, that the parent's onCreate may call.
        newBaseListComonInstanceIfNeed();
        super.onCreate(savedInstanceState);
    }
    /**
     * 如果baseListCommon为空,那么则新建一个.注意创建放在onCreate方法最前面!!!
     */
    private void newBaseListComonInstanceIfNeed() {
        // The grid, span and flag overrides are read once here, so changing their results after
        // onCreate has no effect.
        if (baseListCommon == null) {
            baseListCommon = new BaseRecyclerCommon(getApplicationContext(), this,
                    isGrid(), getSpanCount());
            baseListCommon.setShowRefresh(isShowRefresh());
            baseListCommon.setShowLoadMore(isShowLoadMore());
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        View contentView = ActivityUtil.getContentView(this);
        baseListCommon.initView(contentView);
        initRecyclerView(baseListCommon.getRvList());
        // Loads page 1 once the views and adapter are in place.
        refresh();
    }

    /**
     * 为rvList绑定Adapter,并绑定了点击事件,对于list和grids都做了一些处理
     */
    protected void initRecyclerView(RecyclerView rvList) {
        baseListCommon.initRecyclerView(rvList);
    }
    //外部提供访问该方法
    protected void loadData() {
        baseListCommon.loadData();
    }

    public void refresh() {
        baseListCommon.refresh();
    }
    //成功
    public void doSuc(List<T> rows, int pageSize) {
        // pageSize is the page length: a shorter response ends load-more, and a full one advances
        // the page index.
        baseListCommon.doSuc(rows, pageSize);
    }
    //失败
    protected void doError(Throwable e) {
        baseListCommon.doError(e);
    }
}
