/*
 * Shows unhandled problems as a paged list. The base fragment calls getData for each page, and
 * getData asks SApiManager for that page with this fragment as listener. The success or error
 * callback then hands the rows, or a wrapped message, back to the base class. Taps on rows, and on
 * child views other than tv_area, all go to one private itemClick.
 */
package com.unicom.riverpatrolstatistics.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.unicom.basetool.DeviceUtil;
import com.unicom.baseui.BaseRecyclerFragment;
import com.unicom.baseui.widget.SimpleDividerItemDecoration;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.riverpatrolstatistics.adapter.UnhandledProblemRecyclerAdapter;
import com.unicom.riverpatrolstatistics.model.UnhandledProblem;
import com.unicom.riverpatrolstatistics.network.SApiManager;

import java.io.Serializable;
import java.util.List;

/**
 * 未处理问题
 */
public class UnhandledProblemRecyclerFragment extends BaseRecyclerFragment implements GWResponseListener {

    /**
     * Rows per page. The same value goes to the request and to doSuc, so both use the same page
     * size.
     */
    private static final int PAGE_SIZE = 20;

    @Override
    protected void initRecyclerView(RecyclerView recyclerView) {
        super.initRecyclerView(recyclerView);
        // Adds a divider in the line colour, one dp thick, converted to pixels for the device.
        recyclerView.addItemDecoration(
                new SimpleDividerItemDecoration(getContext(), getResources().getColor(com.unicom.riverpatrolstatistics.R.color.line),
                        DeviceUtil.dp2px(getContext(), 1)));
    }

    @Override
    protected int getLayoutResID() {
        return super.getLayoutResID();
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new UnhandledProblemRecyclerAdapter();
    }

    @Override
    public void itemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Taps on the tv_area child are ignored. Any other child view is handled like a tap on the
        // whole row.
        if (view.getId() == com.unicom.riverpatrolstatistics.R.id.tv_area) {
            return;
        } else {
            itemClick();
        }
    }

    @Override
    public void itemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        itemClick();
    }

    private void itemClick() {
    }

    @Override
    public void getData() {
        SApiManager.getUnhandledProblemList(this, getPageIndex(), PAGE_SIZE);
    }

    @Override
    public void successResult(Serializable result, String url, int requestId, int resultCode) {
        // Unchecked cast: the result of this request is taken to be the list of problems for the
        // requested page.
        List<UnhandledProblem> list = (List<UnhandledProblem>) result;
        doSuc(list, PAGE_SIZE);
    }

    @Override
    public void errorResult(Serializable result, String url, int requestId, int resultCode, String errorMsg) {
        doError(new Exception(errorMsg));
    }
}
