/*
 * Manages two RecyclerViews in one content view: a vertical list with optional pull-to-refresh and
 * paged load-more, and a grid with a fixed span count that is loaded in one call without paging.
 * Data requests go out through the IBaseRecycleGridAndList callback (getListData, getGridData),
 * and the host reports back through doSucList/doErrorList or doSucGrid/doErrorGrid. The page
 * counter mPageIndex is reset to 1 on refresh and advanced only when a full page arrives.
 * setShowRefresh and setShowLoadMore take effect only if called before initView and
 * initRecyclerView, because those methods read the flags to decide whether to look up the swipe
 * layout and attach the load-more listener.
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
import com.unicom.basetool.DeviceUtil;
import com.unicom.baseui.custominterface.IBaseRecycleGridAndList;
import com.unicom.baseui.widget.GridSpacingItemDecoration;

import java.util.List;

/**
 * 实现grid和list 分两个rv的方式，包含不分页和分页的情况
 */
public class BaseRecyclerGridAndListCommon<T> {

    /**
     * Passed to loadMoreEnd when a short page arrives; with true the adapter hides its load-more
     * footer instead of showing an end marker.
     */
    protected boolean gone = true;
    protected BaseQuickAdapter mGridAdapter;

    protected BaseQuickAdapter mListAdapter;
    public SwipeRefreshLayout swipeLayout;
    public RecyclerView rvList;
    public RecyclerView rvGridList;
    /**
     * One-based number of the next list page to fetch, exposed through getPageIndex for building
     * the request. refreshList resets it to 1 and doSucList increments it after a full page.
     */
    public int mPageIndex = 1;
    protected boolean isShowRefresh = true;
    protected boolean isShowLoadMore = true;
    /**
     * Used to create the layout managers, to convert dp to px and to show error toasts.
     */
    private Context context;
    private IBaseRecycleGridAndList iBaseRecycleGridAndList;
    private int spanCount;
    private int spacingDp;

    /**
     * spanCount 列表一行显示多少个
     *
     * @param context
     * @param iBaseList
     * @param spanCount
     * @param spacingDp
     */
    public BaseRecyclerGridAndListCommon(Context context, IBaseRecycleGridAndList iBaseList, int spanCount, int spacingDp) {
        this.context = context;
        this.iBaseRecycleGridAndList = iBaseList;
        this.spanCount = spanCount;
        this.spacingDp = spacingDp;
    }

    public void setShowRefresh(boolean showfresh) {
        isShowRefresh = showfresh;
    }

    public void setShowLoadMore(boolean showLoadMore) {
        isShowLoadMore = showLoadMore;
    }

    public void setPageIndex(int index) {
        mPageIndex = index;
    }

    public int getPageIndex() {
        return mPageIndex;
    }

    /**
     * 获取rv绑定集合数据
     *
     * @return
     */
    public List<T> getMemoryListData() {
        // mListAdapter is assigned only in initRecyclerView, so calling this earlier throws
        // NullPointerException; the same holds for the grid getter below.
        return mListAdapter.getData();
    }

    public List<T> getMemoryGridData() {
        return mGridAdapter.getData();
    }

    public RecyclerView getRvList() {
        return rvList;
    }

    public RecyclerView getRvGridList() {
        return rvGridList;
    }

    /**
     * Each view is looked up only if its public field is still null, so a subclass can assign its
     * own views first. When refresh is off, swipeLayout is never looked up and may stay null,
     * which is why every later swipeLayout use is guarded by isShowRefresh.
     */
    public void initView(View contentView) {
        if (rvList == null) {
            rvList = contentView.findViewById(R.id.rv_list);
        }
        if (rvGridList == null) {
            rvGridList = contentView.findViewById(R.id.rv_grid_list);
        }
        if (isShowRefresh) {
            if (swipeLayout == null) {
                swipeLayout = contentView.findViewById(R.id.swipe_layout);
            }
            swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refreshList();
                }
            });
        }
    }


    protected void initRecyclerView(RecyclerView rvList, RecyclerView rvGridList) {
        //初始化列表部分
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rvList.setLayoutManager(linearLayoutManager);
        mListAdapter = iBaseRecycleGridAndList.getListAdapter();
        rvList.setAdapter(mListAdapter);
        // Passing rvList to setOnLoadMoreListener also binds the adapter to it.
        // disableLoadMoreIfNotFullPage keeps load-more from firing when the first page does not
        // fill the screen. The else branch binds the adapter explicitly so both paths leave it
        // attached to rvList.
        if (isShowLoadMore) {
            mListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadListData();
                }
            }, rvList);
            mListAdapter.disableLoadMoreIfNotFullPage();
        } else {
            mListAdapter.bindToRecyclerView(rvList);
        }
        mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                iBaseRecycleGridAndList.listItemClick(adapter, view, position);
            }
        });
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                iBaseRecycleGridAndList.listItemChildClick(adapter, view, position);
            }
        });

        //初始化宫格部分
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
        rvGridList.setLayoutManager(gridLayoutManager);
        mGridAdapter = iBaseRecycleGridAndList.getGridAdapter();
        mGridAdapter.bindToRecyclerView(rvGridList);
        mGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                iBaseRecycleGridAndList.gridItemClick(adapter, view, position);
            }
        });
        mGridAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                iBaseRecycleGridAndList.gridItemChildClick(adapter, view, position);
            }
        });
        int spacingWidthPx;
        // Spacing is configured in dp and converted to pixels for this device before it is given
        // to the decoration, which uses the same spanCount as the grid's layout manager.
        spacingWidthPx = DeviceUtil.dp2px(context, spacingDp);
        rvGridList.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacingWidthPx, false));
    }


    /**
     * Swipe is disabled while a list request is in flight so pull-to-refresh cannot start a second
     * request. doSucList and doErrorList enable it again.
     */
    protected void loadListData() {
        if (isShowRefresh) {
            swipeLayout.setEnabled(false);
        }
        iBaseRecycleGridAndList.getListData();
    }

    /**
     * 刷新列表
     */
    protected void refreshList() {
        // Resetting to page 1 makes the next doSucList replace the list rather than append to it.
        mPageIndex = 1;
        //对后台访问数据
        loadListData();
    }


    /**
     * The grid has no paging, so loading and refreshing are the same single call.
     */
    protected void loadGridData() {
        iBaseRecycleGridAndList.getGridData();
    }

    protected void refreshGrid() {
        loadGridData();
    }

    /**
     * Example with pagesize 20: on page 1, 20 rows replace the data and mPageIndex becomes 2. If
     * page 2 then returns 7 rows, they are appended, mPageIndex stays 2 and load-more ends. A null
     * list counts as a short page.
     */
    public void doSucList(List rows, int pagesize) {
        if (isShowRefresh) {
            swipeLayout.setRefreshing(false);
            swipeLayout.setEnabled(true);
        }
        if (isShowLoadMore) {
            // Clears the adapter's loading state before new rows are added, so a later scroll can
            // trigger the next page.
            mListAdapter.loadMoreComplete();
        }
        if (mPageIndex == 1) {
            mListAdapter.setNewData(rows);
        } else {
            mListAdapter.addData(rows);
        }

        // 返回满一页则翻到下一页，否则结束加载更多
        if (rows != null && rows.size() >= pagesize) {
            mPageIndex++;
        } else {
            if (isShowLoadMore) {
                mListAdapter.loadMoreEnd(gone);
            }
        }
    }

    /**
     * mPageIndex is left unchanged, so the next load-more retries the same page.
     */
    protected void doErrorList(Throwable throwable) {
        if (isShowRefresh) {
            swipeLayout.setEnabled(true);
            swipeLayout.setRefreshing(false);
        }
        if (isShowLoadMore) {
            mListAdapter.loadMoreFail();
        }
        defOnError(throwable);
    }

    protected void defOnError(Throwable t) {
        Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Always replaces the whole grid content; there is no append path.
     */
    public void doSucGrid(List rows) {
        mGridAdapter.setNewData(rows);
    }

    protected void doErrorGrid(Throwable throwable) {
        defOnError(throwable);
    }

}
