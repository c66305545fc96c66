/*
 * Pages through the list of published notices. getData requests one page from the
 * apipublish/publishLists/app endpoint, using the base class's current page index and a fixed size
 * of 20. The response arrives in successResult or errorResult because the activity itself is the
 * listener. Results are handed to the base recycler's doSuc or doError. An empty first page shows
 * the empty view instead, and item clicks do nothing.
 */
package com.unicom.commonui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.unicom.basetool.CommonUtils;
import com.unicom.baseui.BaseRecyclerActivity;
import com.unicom.commonui.R;
import com.unicom.commonui.R2;
import com.unicom.commonui.adapter.DynamicAdapter;
import com.unicom.commonui.model.DynamicListDTO;
import com.unicom.commonui.util.NetworkServiceUtil;
import com.unicom.network.open.listener.GWResponseListener;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 动态list界面
 */
public class DynamicListActivity extends BaseRecyclerActivity implements GWResponseListener {


    @BindView(R2.id.emptyview)
    View emptyView;


    /**
     * The same value is sent as pageSize in the request and passed to doSuc with each page.
     */
    private int pageSize = 20;

    public static Intent newIntent(Context context) {
        return new Intent(context, DynamicListActivity.class);
    }

    @Override
    public void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "" + getPageIndex());
        params.put("pageSize", "" + pageSize);

        NetworkServiceUtil.getInstance().getApiService()
                .commonGet(this, params, DynamicListDTO.class, "apipublish/publishLists/app");
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // A new adapter is created on every call.
        return new DynamicAdapter(this);
    }


    @Override
    public String getNewTitle() {
        return "全部动态";
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_dynamiclist_layout;
    }



    @Override
    public void successResult(Serializable result, String apiPath, int requestCode, int responseCode) {

        DynamicListDTO dto = (DynamicListDTO) result;

        // Only the first page can switch to the empty view; an empty later page, such as page 3
        // with no items, still goes to doSuc as an empty list.
        if (getPageIndex() == 1 && CommonUtils.isEmpty(dto.list)) { //出现空屏幕
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            doSuc(dto.list, pageSize);
        }
    }

    @Override
    public void errorResult(Serializable result, String apiPath, int requestCode, int errorCode, String errorMessage) {
        // The server's error message is wrapped in an Exception for the base class.
        doError(new Exception(errorMessage));
    }

    @Override
    public void itemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
