/*
 * Fragment counterpart of the recycler activity: it keeps the list in a BaseRecyclerCommon and
 * acts as its IBaseRecycle callback. The helper is created at the start of onCreateView, because
 * BaseFragment.onCreateView inflates the fixed layout and calls initView, which already needs it.
 * initView then binds the views, sets up the adapter and loads page 1.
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

public abstract class BaseRecyclerFragment<T> extends BaseFragment implements IBaseRecycle {
    //专门用来封装一个List用来可以对外提供访问/使用baseListCommon
    private BaseRecyclerCommon baseListCommon;
    /**
     *子类中重载 设置是否需要网格布局(否则则为List)
     */
    public boolean isGrid() {
        //默认为false
        return false;
    }

    /**
     * 子类中重载 如果isGrid返回false,那么该方法获取不会去调用
     */
    public int getSpanCount() {
        return 3;
    }

    /**
     * 是否显示刷新控件 子类中可以重写控制(例如个人信息界面等等)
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
        // Null until initView has set up the adapter.
        return baseListCommon.mAdapter;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.base_recycler_fragment;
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

    /**
     * 如果baseListCommon为空,那么则新建一个.注意创建放在这个位置对于Fragment来说在其中的onCreateView方法最前面!!!
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        newBaseListComonInstanceIfNeed();
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    /**
     * 如果baseListCommon为空,那么则新建一个.注意创建放在这个位置对于Fragment来说在其中的onCreateView方法最前面!!!
     */
    private void newBaseListComonInstanceIfNeed() {
        if (baseListCommon == null) {
            // Takes the application context of BaseTopTopActivity.getTopActivity(). The grid, span
            // and flag overrides are read once, so later changes to them are ignored.
            baseListCommon = new BaseRecyclerCommon(BaseTopTopActivity.getTopActivity().getApplicationContext(), this,
                    isGrid(), getSpanCount());
            baseListCommon.setShowLoadMore(isShowLoadMore());
            baseListCommon.setShowRefresh(isShowRefresh());
        }
    }
    @Override
    protected void initView(View contentView) {
        baseListCommon.initView(contentView);
        initRecyclerView(baseListCommon.getRvList());
        // refresh resets the page to 1 before the subclass's getData runs.
        refresh();
    }

    /**
     * 为rvList绑定Adapter,并绑定了点击事件,对于list和grids都做了一些处理
     */
    protected void initRecyclerView(RecyclerView rvList) {
        baseListCommon.initRecyclerView(rvList);
    }

    /**
     * 如果在fragment界面中有很多的情况,可以多弄几个EmptyView,但是这个也是要考虑到请求数据时候进行判断是否需要EmptyView
     * 根据情况选择点击是否可以刷新页面,所以在这里添加点击事件.例如个人信息界面就不需要这个!
     */
    protected View getEmptyView(){
        // Returns null by default; subclasses override it to supply one.
        return null;
    }

    private void loadData() {
        // Private, so subclasses trigger loading through refresh or the adapter's load-more
        // callback.
        baseListCommon.loadData();
    }

    public void refresh() {
        baseListCommon.refresh();
    }
    //成功
    @SuppressWarnings("unchecked")
    public void doSuc(List<T> rows, int pageSize) {
        // pageSize is the expected page length; replies shorter than it end load-more.
        baseListCommon.doSuc(rows, pageSize);
    }
    //失败(注意可以在子类中继承实现回调里面的doError方法)
    protected void doError(Throwable e) {
        // The common helper restores the refresh control, fails load-more and toasts the message.
        baseListCommon.doError(e);
    }
}
