/*
 * Activity base for a screen with both a paged list and a grid, backed by one
 * BaseRecyclerGridAndListCommon to which every list and grid operation is forwarded. The helper is
 * built in onCreate from the span count, grid spacing and refresh and load-more flags, with this
 * activity as its IBaseRecycleGridAndList callback. initView then finds both RecyclerViews, sets
 * them up and refreshes each.
 */
package com.unicom.baseui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.unicom.basetool.ActivityUtil;
import com.unicom.baseui.custominterface.IBaseRecycleGridAndList;

import java.util.List;

public abstract class BaseRecyclerGridAndListActivity<L,G> extends BaseToolbarActivity implements IBaseRecycleGridAndList {
    //专门用来封装一个List和Grid用来可以对外提供访问/使用baseRecyclerGridAndListCommon
    private BaseRecyclerGridAndListCommon baseRecyclerGridAndListCommon;

    //--------------------------------------------------------------------------------------------------------------
    //获取网格直接的间距大小【供子类覆写】
    protected int getGridSpacingDp() {
        return 10;//默认为10dp的间距
    }
    //网格列数 子类中可以重写控制
    public int getSpanCount() {
        return 3;
    }
    ////是否显示刷新控件 子类中可以重写控制
    public boolean isShowRefresh() {
        return true;
    }
    /// 是否加载更多 子类中可以重写控制
    public boolean isShowLoadMore() {
        return true;
    }
    //--------------------------------------------------------------------------------------------------------------
    /**
     *提供出去方法获取Adapter 子类可以通过这个在重新设置
     */
    public BaseQuickAdapter getCurListAdapter(){
        return baseRecyclerGridAndListCommon.mListAdapter;
    }
    public BaseQuickAdapter getCurGridAdapter(){
        return baseRecyclerGridAndListCommon.mGridAdapter;
    }
    //-------------------------------------BaseActivity相关---------------------------------------------------
    @Override
    protected int getLayoutResID() {
        return R.layout.base_recycler_grid_and_list_activity;
    }

    /**
     * 设置分页当前页(外部直接调用)list只有这个 分页相关参数
     */
    public void setPageIndex(int pageIndex) {
        // Sets the helper's page index; the activity keeps no paging state of its own.
        baseRecyclerGridAndListCommon.setPageIndex(pageIndex);
    }
    /**
     * 获取分页当前页(外部直接调用)
     */
    public int getPageIndex() {
        return baseRecyclerGridAndListCommon.getPageIndex();
    }
    //供外部调用获取adpter在内存中的数据
    public List<L> getMemoryListData() {
        return baseRecyclerGridAndListCommon.getMemoryListData();
    }
    public List<G> getMemoryGridData() {
        return baseRecyclerGridAndListCommon.getMemoryGridData();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate so the helper exists for any override, initView included,
        // that the parent's onCreate may call.
        newBaseListComonInstanceIfNeed();
        super.onCreate(savedInstanceState);
    }
    /**
     * 如果baseRecyclerGridAndListCommon为空,那么则新建一个.注意创建放在onCreate方法最前面!!!
     */
    private void newBaseListComonInstanceIfNeed() {
        if (baseRecyclerGridAndListCommon == null) {
            // The spacing is passed in dp. The span count, spacing and both flags are read once
            // here, so later changes to those overrides are ignored.
            baseRecyclerGridAndListCommon = new BaseRecyclerGridAndListCommon(getApplicationContext(), this,
                    getSpanCount(), getGridSpacingDp());
            baseRecyclerGridAndListCommon.setShowRefresh(isShowRefresh());
            baseRecyclerGridAndListCommon.setShowLoadMore(isShowLoadMore());
        }
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        View contentView = ActivityUtil.getContentView(this);
        baseRecyclerGridAndListCommon.initView(contentView);
        // Both RecyclerViews come from the helper after its initView has looked them up in the
        // activity content view.
        initRecyclerView(baseRecyclerGridAndListCommon.getRvList(), baseRecyclerGridAndListCommon.getRvGridList());
        //两个自动刷新
        refreshList();
        // Both lists load at start: the list refresh first, then the grid.
        refreshGrid();
    }
    //---------------------------------------------BaseListCommon相关------------------------------------------
    // 1.两个RecyclerView初始化时候可以1个要显示1个无需显示. 比如一个网格一个列表或者两个都需要:rvList rvGridList
    protected void initRecyclerView(RecyclerView rvList, RecyclerView rvGridList) {
        baseRecyclerGridAndListCommon.initRecyclerView(rvList, rvGridList);
    }

    // 2.刷新控件1个或者两个都是需要的
    protected void loadListdData() {
        // Forwards to the helper's list loader; the grid has no counterpart here.
        baseRecyclerGridAndListCommon.loadListData();

    }

    public void refreshList() {
        baseRecyclerGridAndListCommon.refreshList();
    }
    public void refreshGrid(){
        baseRecyclerGridAndListCommon.refreshGrid();
    }

    // 3.doerror成功和错误都各自会有一个 但Grid不需要分页因此都是List中会用到的
    public void doSucList(List<L> rows, int pageSize){
        // Success and error callbacks come in list and grid pairs. The list success carries
        // pageSize, while the grid success takes rows only.
        baseRecyclerGridAndListCommon.doSucList(rows, pageSize);
    }
    protected void doErrorList(Throwable e){
        baseRecyclerGridAndListCommon.doErrorList(e);
    }
    public void doSucGrid(List<L> rows){
        baseRecyclerGridAndListCommon.doSucGrid(rows);
    }
    protected void doErrorGrid(Throwable e){
        baseRecyclerGridAndListCommon.doErrorGrid(e);
    }
}
