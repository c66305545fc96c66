/*
 * Dialog fragment that shows one RecyclerView filled page by page. initView finds the list and
 * lets the subclass supply the adapter and click handlers through IBaseRecycle. It then widens the
 * dialog to the screen and calls getData. The subclass's request reports back through doSuc or
 * doError, which move the page index and the adapter's load-more state.
 */
package com.unicom.baseui;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.unicom.basetool.CommonUtils;
import com.unicom.basetool.DeviceUtil;
import com.unicom.baseui.custominterface.IBaseRecycle;

import java.util.List;

public abstract class BaseDialogRecyclerFragment<T> extends BaseDialogFragment implements IBaseRecycle {
    RecyclerView rvList;
    // 分页,当前页
    private int mPageIndex = 1;
    private BaseQuickAdapter mAdapter;

    @Override
    protected int getLayoutResID() {
        return com.unicom.baseui.R.layout.base_recycler_dialog;
    }

    /**
     * Page the subclass should request next. It starts at 1 and only grows, by one per doSuc call.
     */
    public int getPageIndex() {
        return mPageIndex;
    }

    @Override
    protected void initView(View contentView) {
        if (rvList == null) {
            rvList = (RecyclerView) contentView.findViewById(com.unicom.baseui.R.id.rv_list);
        }
        initRecyclerView();
        // Centers the dialog and sets its width to DeviceUtil.getScreenW. This happens after the
        // list is set up and before any data is requested.
        getDialog().getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = DeviceUtil.getScreenW(getContext());
        getDialog().getWindow().setAttributes(lp);
        getData();
    }

    /**
     * 界面初始化:设置LayoutManager和分割线,子类可重写
     */
    protected void setRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(manager);
        rvList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
    }
    private void initRecyclerView() {
        setRecyclerView();
        //获得适配器
        mAdapter = getAdapter();
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                itemClick(adapter, view, position);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                itemChildClick(adapter, view, position);
            }
        });
    }
    //子类中需要自己去初始化设置需要显示并显示
    protected View getEmptyView() {
        return null;
    }
    //接口成功返回回调
    @SuppressWarnings("unchecked")
    public void doSuc(List<T> rows, int totalPageCount) {
            mAdapter.loadMoreComplete();
            // Empty or null rows leave the adapter untouched. Otherwise page 1 replaces the data
            // and later pages append to it.
            if (!CommonUtils.isEmpty(rows)) {
                if (mPageIndex == 1) {
                    mAdapter.setNewData(rows);
                } else {
                    mAdapter.addData(rows);
                }
            }
            // The post-increment compares the page just loaded. With totalPageCount 3, the calls
            // for pages 1 and 2 leave load-more open, and the third sees 3 >= 3 and ends it. The
            // index moves on even when rows were empty.
            if (mPageIndex++ >= totalPageCount) {
                mAdapter.loadMoreEnd(false);
            }
    }
    //加载数据失败
    protected void doError(Throwable throwable) {
            mAdapter.loadMoreFail();
    }
}
