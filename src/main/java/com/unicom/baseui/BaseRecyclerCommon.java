/*
 * Shared list engine behind the recycler activity and fragment. It owns the RecyclerView, the
 * optional SwipeRefreshLayout, the adapter and the page index, and calls back into IBaseRecycle
 * for the adapter, clicks and data. Calls must come in order: flag setters, initView,
 * initRecyclerView, then refresh or loadData. The owner's request reports back through doSuc or
 * doError, which restore the refresh control and advance or close paging.
 */
package com.unicom.baseui;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.unicom.baseui.custominterface.IBaseRecycle;

import java.util.List;

//泛型T来自adapter.getData获取实体类使用
public class BaseRecyclerCommon<T> {
    public RecyclerView rvList;
    public SwipeRefreshLayout swipeLayout;
    protected BaseQuickAdapter mAdapter;
    protected boolean gone = true; //没有更多数据时是否隐藏加载更多的底部视图
    private Context context;
    private IBaseRecycle iBaseList;
    //两个关键参数:
    private boolean isGrid;
    private int spanCount;
    //分页,当前页(默认为第一页)
    public int mPageIndex = 1;
    //是否显示刷新控件
    protected boolean isShowRefresh=true;
    //是否加载更多
    protected boolean isShowLoadMore = true;

    public void setShowRefresh(boolean showRefresh) {
        isShowRefresh = showRefresh;
    }

    public void setShowLoadMore(boolean showLoadMore) {
        isShowLoadMore = showLoadMore;
    }

    public void   setPageIndex(int pageIndex){
        this.mPageIndex= pageIndex;
    }
    /**
     * Page the owner should request next. refresh resets it to 1, and doSuc raises it after a full
     * page.
     */
    public int getPageIndex() {
        return mPageIndex;
    }

    /**
     * Requires initRecyclerView to have set the adapter first.
     */
    public List<T> getMemoryListData(){
        //Adapter中保存的所有数据
        return mAdapter.getData();
    }
    //默认为List列表的样式
    public BaseRecyclerCommon(Context context, IBaseRecycle iBaseList) {
        // The two-argument form always builds a linear list with span count 0.
        this(context, iBaseList, false, 0);
    }

    public BaseRecyclerCommon(Context context, IBaseRecycle iBaseList, boolean isGrid, int spanCount) {
        this.context = context;
        this.iBaseList = iBaseList;
        this.isGrid = isGrid;
        this.spanCount = spanCount;//并不是一定需要,如果非数据网格,那么便无需设定
    }

    public RecyclerView getRvList() {
        return rvList;
    }
    //查找列表和刷新控件
    public void initView(View contentView) {
        if (rvList == null) {
            rvList = (RecyclerView) contentView.findViewById(R.id.rv_list);
        }
        //是否需要刷新
        if (isShowRefresh) {
            if (swipeLayout == null) {
                swipeLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.swipe_layout);
            }
            // 下拉刷新时调用refresh()重新加载数据
            swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    //刷新控件刷新的调用的方法
                    refresh();
                }
            });
        }
    }

    /**
     * 为rvList设置布局管理器并绑定Adapter
     * 并绑定了点击事件对于list和grids都做了一些处理 如果后面还有其他特殊处理,主要是界面初始化相关代码,例如分割线设置等等
     */
    protected void initRecyclerView(RecyclerView recyclerView) {
        //2.设置界面
        if (isGrid) {
            // Uses the rvList field found by initView, so initView must run first.
            GridLayoutManager manager = new GridLayoutManager(context, spanCount);
            rvList.setLayoutManager(manager);
        } else {
            LinearLayoutManager manager = new LinearLayoutManager(context);
            rvList.setLayoutManager(manager);
        }
        //1.获得适配器(每个子类初始化各自的适配器)
        mAdapter = iBaseList.getAdapter();
        rvList.setAdapter(mAdapter);
        //3.初始化Adapter和更多.以及点击事件相关操作
        if(isShowLoadMore){
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    //加载更多(得到的也是下一页数据)
                    loadData();//数据加载重载方法
                }
            }, rvList);
            //判断item数量是否填满整个屏幕，如果没填满，就不会触发加载更多
            mAdapter.disableLoadMoreIfNotFullPage();
        }else{
            //添加后不需要手动将adapter添加到recyclerView中
            mAdapter.bindToRecyclerView(rvList);
        }
        // 整个条目点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                iBaseList.itemClick(adapter, view, position);
            }
        });
        //条目内部子View的点击事件(这个非常好 设置一个点击事件可以监听到条目中的多个控件的按钮的事情)
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                iBaseList.itemChildClick(adapter, view, position);
            }
        });
    }
    /**
     * 加载数据:加载期间禁用下拉刷新,具体数据由iBaseList.getData()获取
     */
    protected void loadData() {
        if (isShowRefresh) {
            // Pull-to-refresh is disabled while a request is out, so a swipe cannot start a second
            // load. doSuc and doError enable it again.
            swipeLayout.setEnabled(false);
        }
        // The owner's getData performs the request and must end in doSuc or doError to release the
        // refresh control.
        iBaseList.getData();
    }
    //刷新
    protected void refresh() {
        // (第一次进入页面[手动刷新][自动刷新都需要做的操作]
        mPageIndex = 1;
        // The page is reset first so the next response replaces the data instead of appending to
        // it.
        loadData();
    }
    /**
     * 成功返回的回调(成功后如果有其他动作可以不采取该方法,当然,也可以采取该方法再重写进行额外操作,例如清除勾选等操作)
     */
    @SuppressWarnings("unchecked")
    public void doSuc(List rows, int pageSize) {
        // Stops the spinner and re-enables the swiping that loadData disabled.
        if (isShowRefresh) {
            swipeLayout.setRefreshing(false);//关掉刷新事件
            swipeLayout.setEnabled(true);
        }
        if(isShowLoadMore){
            mAdapter.loadMoreComplete();
        }
        // 数据是使用Adapter的相关方法，不需要自己new ArrayList来添加的
        if (mPageIndex == 1) {
            // 第一次加载数据
            mAdapter.setNewData(rows);//setNewData里面自实现notifyDataSetChanged
        } else if (rows != null) {
            // 不是第一次加载，比如第2页。。。
            mAdapter.addData(rows);
        }
        //rows可能为null
        if (rows!=null&&rows.size() >= pageSize) {
            //返回条数达到一页的条数,可能还有下一页
            if(isShowLoadMore){
                // Example with pageSize 10: page 1 returning 10 rows replaces the data and moves
                // the index to 2, so the next load asks for page 2. With load-more off the index
                // stays at 1, and every reply replaces the list.
                mPageIndex++;
            }
        }else {
            // A short, empty or null reply ends paging. For example, page 2 returning 4 rows
            // appends them and calls loadMoreEnd with gone, which hides the footer by default.
            if(isShowLoadMore){
                // 显示没有更多数据
                mAdapter.loadMoreEnd(gone);//true if gone ,false if visible
            }
        }
    }
    /**
     * 失败返回的回调(失败后如果有其他动作可以不采取该方法,当然,也可以采取该方法再重写进行额外操作,例如清除勾选等操作)
     */
    protected void doError(Throwable e) {
        // Same cleanup as doSuc, then the error is reported through defOnError, which subclasses
        // can override.
        if (isShowRefresh) {
            swipeLayout.setEnabled(true);
            swipeLayout.setRefreshing(false);
        }
        if (isShowLoadMore) {
            mAdapter.loadMoreFail();
        }
        defOnError(e);
    }
    /**
     * 默认的错误处理:Toast显示异常信息
     */
    protected void defOnError(Throwable t) {
        // Shows the throwable's message on the context given at construction.
        Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
