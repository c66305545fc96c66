/*
 * Base screen for paged lists of log entries. It supplies the row adapter and a one-dp divider,
 * and takes each page from the network as a LogListData, handing its items to the inherited doSuc
 * with a page size of 30. Tapping a row or any of its child views opens LogDetailActivity for that
 * entry's detail id. The empty view is shown only when the first page comes back with no items.
 */
package com.unicom.riverpatrol.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.unicom.basetool.DeviceUtil;
import com.unicom.baseui.BaseRecyclerActivity;
import com.unicom.baseui.widget.SimpleDividerItemDecoration;
import com.unicom.jinhuariver.R;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.network.utils.GToast;
import com.unicom.riverpatrol.R2;
import com.unicom.riverpatrol.adapter.RiverPatrolLogRecyclerAdapter;
import com.unicom.riverpatrol.model.LogItemDataResp;
import com.unicom.riverpatrol.model.LogListData;

import java.io.Serializable;
import java.util.List;

public abstract class BaseLogRecyclerActivity extends BaseRecyclerActivity implements GWResponseListener {

    @BindView(R2.id.emptyview)
    View emptyView;

    /**
     * Expected page size, handed to doSuc with every page result.
     */
    protected static final int PAGE_SIZE = 30;

    protected int category;

    @Override
    protected void initRecyclerView(RecyclerView recyclerView) {
        super.initRecyclerView(recyclerView);
        Context context = getContext();
        // The divider uses the module's line colour and is 1 dp thick, converted to pixels for the
        // current screen density.
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(context,
                getResources().getColor(com.unicom.riverpatrol.R.color.line), DeviceUtil.dp2px(context, 1.0)));
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new RiverPatrolLogRecyclerAdapter();
    }

    /**
     * Child-view taps are not told apart, so any of them opens the same detail screen as a row
     * tap.
     */
    @Override
    public void itemChildClick(BaseQuickAdapter adapter, View view, int position) {
        itemClickProcess(adapter, position);
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {
        itemClickProcess(adapter, position);
    }

    /**
     * 条目点击的处理
     * @param adapter
     * @param position
     */
    private void itemClickProcess(BaseQuickAdapter adapter, int position) {
        // The cast relies on every adapter item being a LogItemDataResp, which is what
        // successResult loads.
        LogItemDataResp logItemResp = (LogItemDataResp) adapter.getData().get(position);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Concatenating with "" turns the id into a string, so a null id is sent as "null".
        bundle.putString("id", "" + logItemResp.getLogDetailId());
        intent.putExtras(bundle);
        intent.setClass(getContext(), LogDetailActivity.class);
        startActivity(intent);
    }

    @Override
    public void successResult(Serializable apiResp, String method, int code, int flag) {
        hideLoadDialog();
        LogListData logListData = (LogListData) apiResp;
        List<LogItemDataResp> bizList = logListData.getList();
        doSuc(bizList, PAGE_SIZE);
        // For example, if page 2 returns an empty list, the empty view stays hidden because the
        // rows from page 1 are still on screen.
        if (getPageIndex() == 1 && bizList.isEmpty()) {
            //第一页，并且没数据，显示空布局
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void errorResult(Serializable apiResp, String method, int code, int flag, String errMsg) {
        hideLoadDialog();
        // The "" prefix makes a null errMsg display as the text "null".
        GToast.getInsance().show("" + errMsg);
    }
}
