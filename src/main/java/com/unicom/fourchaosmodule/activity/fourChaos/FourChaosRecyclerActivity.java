/*
 * Lists problem records for the user's administrative region page by page, relying on the paging
 * and list handling of BaseRecyclerActivity. The region code is read once at creation and sent
 * with every page request of 20 items. Tapping an item opens FourChaosDetailActivity with that
 * item's id. Closing that page posts a refresh event, which makes this page reload from page 1.
 */
package com.unicom.fourchaosmodule.activity.fourChaos;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.unicom.baseui.BaseRecyclerActivity;
import com.unicom.baseui.BaseTopTopActivity;
import com.unicom.fourchaosmodule.R;
import com.unicom.fourchaosmodule.R2;
import com.unicom.fourchaosmodule.adapter.fourChaos.FourChaosRecyclerAdapter;
import com.unicom.fourchaosmodule.bean.FourChaos.FourChaosRecyclerBean;
import com.unicom.fourchaosmodule.bean.FourChaos.FourChaosRecyclerResp;
import com.unicom.fourchaosmodule.bean.event.FourchaosRecyclerRefreshEvent;
import com.unicom.fourchaosmodule.network.FourChaosApiManager;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.region.RegionGlobal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ---------------------------------------------
 * ClassName： FourChaosRecyclerActivity
 * Description： 四乱列表
 */
public class FourChaosRecyclerActivity extends BaseRecyclerActivity implements GWResponseListener {

    @BindView(R2.id.tv_empty)
    TextView tvEmpty;

    /**
     * Page size sent with each request and handed to doSuc along with the returned list.
     */
    private int pageSize = 20;
    private String regionCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The region code is read before the base class setup runs, so every request from this
        // page uses the same code.
        Context context = BaseTopTopActivity.getTopActivity().getApplicationContext();
        regionCode = RegionGlobal.getInstance(context).getAdminRegionCode();
        setNeedOnBus(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new FourChaosRecyclerAdapter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_fourchaos_recycler;
    }

    @Override
    public void itemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

    }

    @Override
    public void itemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The id is converted to a string because FourChaosDetailActivity reads the "id" extra
        // with getString.
        FourChaosRecyclerBean fourChaosRecyclerBean = (FourChaosRecyclerBean) baseQuickAdapter.getData().get(position);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("id", fourChaosRecyclerBean.id + "");
        intent.setClass(getContext(), FourChaosDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * ---------------------------------------------
     * MethodName：refreshEvent
     * Description：刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(FourchaosRecyclerRefreshEvent fourchaosRecyclerRefreshEvent) {
        // Resets to the first page before reloading, so the reload starts from the beginning of
        // the list.
        setPageIndex(1);
        getData();
    }

    //-------------------------------网络请求-----------------

    /**
     * ---------------------------------------------
     * MethodName：getData
     * Description：获取四乱列表
     */
    @Override
    public void getData() {
        showLoadDialog();
        // The page index comes from the base class, and the result returns through successResult
        // or errorResult.
        FourChaosApiManager.getFourChaosRecycler(this, getPageIndex(), pageSize, regionCode);
    }

    @Override
    public String getNewTitle() {
        return "水域四乱";
    }


    //-------------------------------网络请求-----------------

    @Override
    public void successResult(Serializable response, String apiPath, int code, int subCode) {
        if (apiPath.equals("apievent/fourIrregularities/web/list")) {
            hideLoadDialog();
            FourChaosRecyclerResp fourChaosRecyclerResp = (FourChaosRecyclerResp) response;
            List<FourChaosRecyclerBean> list = fourChaosRecyclerResp.list;
            // A null list is treated as an empty one.
            if (list == null) {
                list = new ArrayList<>();
            }

            if (list.isEmpty()) {
                // The empty text appears only when the first page comes back empty; an empty later
                // page keeps it hidden.
                tvEmpty.setVisibility(getPageIndex() == 1 ? View.VISIBLE : View.GONE);
            } else {
                tvEmpty.setVisibility(View.GONE);
            }
            doSuc(list, pageSize);
        }
    }

    @Override
    public void errorResult(Serializable response, String apiPath, int code, int subCode, String message) {
        // Runs for any failing path: the empty text is shown, and the message is passed to doError
        // wrapped in an Exception.
        hideLoadDialog();
        tvEmpty.setVisibility(View.VISIBLE);
        doError(new Exception("获取数据失败：" + message));
    }
}
