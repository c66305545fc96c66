/*
 * Shows a paged list of the user's own records of one kind, chosen by the intent extra "from": 1
 * gives components, 2 micro water bodies, 3 free shoots, and any other value falls back to
 * components. The same value selects the adapter, the title, the request endpoint and the detail
 * screen, so these four branches must stay in step. getData sends a paged GET. successResult picks
 * the response type by apiPath, passes the list to the inherited doSuc and toggles the empty view.
 * Item taps open the matching detail activity with the record id.
 */
package com.unicom.jinhuariver.activity.mine;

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
import com.unicom.commonui.util.NetworkServiceUtil;
import com.unicom.jinhuariver.R;
import com.unicom.jinhuariver.adapter.mine.MineMicroPartRecyclerAdapter;
import com.unicom.jinhuariver.adapter.mine.MineRiverMarkRecyclerAdapter;
import com.unicom.jinhuariver.adapter.mine.MineSnapshotRecyclerAdapter;
import com.unicom.jinhuariver.model.mine.ComponentBean;
import com.unicom.jinhuariver.model.mine.ComponentListData;
import com.unicom.jinhuariver.model.mine.FreeShootInfoBean;
import com.unicom.jinhuariver.model.mine.FreeShootInfoListData;
import com.unicom.jinhuariver.model.mine.MicroPartBean;
import com.unicom.jinhuariver.model.mine.MicroPartListData;
import com.unicom.network.open.listener.GWResponseListener;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 部件标绘，小微水体，随手拍 信息列表
 */
public class MarkListActivity extends BaseRecyclerActivity implements GWResponseListener {

    /**
     * Filled by MarkListActivity_ViewBinding and shown only when the first page comes back empty.
     */
    @BindView(R.id.emptyview)
    View emptyView;

    /**
     * Record kind from the intent; it defaults to 0, which takes the component fallback in every
     * branch.
     */
    int from;
    /**
     * Sent as the pageSize parameter and also passed to doSuc with each page.
     */
    private static final int PAGE_SIZE = 20;

    @Override
    protected void initRecyclerView(RecyclerView recyclerView) {
        super.initRecyclerView(recyclerView);
        Context context = getContext();
        // Adds a 1dp divider in the line colour between rows.
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(context, getResources().getColor(
                R.color.line), DeviceUtil.dp2px(context, 1)));
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.mark_recycler_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so that getAdapter, getNewTitle and getData, which all branch
        // on from, see the right value if the base class calls them during its own setup.
        from = getIntent().getIntExtra("from", 0);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

    }

    public void getComponentList() {
        Map<String, String> params = new HashMap<>();
        // The page number comes from the base class; for the first page the query is page=1 and
        // pageSize=20.
        params.put("page", String.valueOf(getPageIndex()));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        NetworkServiceUtil.getInstance().getApiService().commonGet(this, params,
                ComponentListData.class, "apibase/reach/component/ownList");

    }

    public void getFreeShotInfoList() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(getPageIndex()));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        NetworkServiceUtil.getInstance().getApiService().commonGet(this, params,
                FreeShootInfoListData.class, "apibase/freeshoot/freeShootList");
    }

    public void getMicroPartList() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(getPageIndex()));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        NetworkServiceUtil.getInstance().getApiService().commonGet(this, params,
                MicroPartListData.class, "apibase/micropart/app/microPartList");
    }

    /**
     * A new adapter is built on each call; the fallback returns the component adapter so that it
     * matches the fallback request in getData.
     */
    @Override
    public BaseQuickAdapter getAdapter() {
        if (from == 1) {
            return new MineRiverMarkRecyclerAdapter();
        } else if (2 == from) {
            return new MineMicroPartRecyclerAdapter();
        } else if (3 == from) {
            return new MineSnapshotRecyclerAdapter();
        } else {
            return new MineRiverMarkRecyclerAdapter();
        }
    }

    @Override
    public void itemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        itemClickProcess(baseQuickAdapter, position);
    }

    @Override
    public void itemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        itemClickProcess(baseQuickAdapter, position);
    }

    /**
     * The cast in each branch must match the bean type that the chosen adapter holds. For a from
     * value other than 1, 2 or 3, none of the branches runs, so a tap opens nothing.
     */
    private void itemClickProcess(BaseQuickAdapter baseQuickAdapter, int position) {
        if (from == 1) {
            ComponentBean componentBean = (ComponentBean) baseQuickAdapter.getData().get(position);
            Intent ii = new Intent();
            Bundle bb = new Bundle();
            // The id is stored as a string, because the detail activities read it with getString
            // under "id".
            bb.putString("id", "" + componentBean.getId());
            ii.putExtras(bb);
            ii.setClass(getContext(), MarkRiverDetailActivity.class);
            startActivity(ii);

        } else if (2 == from) {
            MicroPartBean microPartBean = (MicroPartBean) baseQuickAdapter.getData().get(position);
            Intent ii = new Intent();
            Bundle bb = new Bundle();
            ii.setClass(getContext(), MicroPartDetailActivity.class);

            bb.putString("id", "" + microPartBean.getId());
            ii.putExtras(bb);
            startActivity(ii);

        } else if (3 == from) {
            FreeShootInfoBean freeShootInfoBean = (FreeShootInfoBean) baseQuickAdapter.getData().get(position);

            Intent ii = new Intent();
            Bundle bb = new Bundle();
            ii.setClass(getContext(), FreeShootInfoDetailActivity.class);
            bb.putString("id", "" + freeShootInfoBean.getId());
            ii.putExtras(bb);
            startActivity(ii);

        }

    }

    /**
     * The fallback loads components, matching the component adapter that getAdapter returns for
     * the same case.
     */
    @Override
    public void getData() {
        if (from == 1) {
            getComponentList();
        } else if (2 == from) {
            getMicroPartList();
        } else if (3 == from) {
            getFreeShotInfoList();

        } else {
            getComponentList();
        }
    }

    @Override
    public String getNewTitle() {

        if (from == 1) {
            return "我的标绘";
        } else if (2 == from) {
            return "我的水体";
        } else if (3 == from) {
            return "我的随手拍";
        } else {
            return "我的标绘";
        }
    }


    @Override
    public void successResult(Serializable serializable, String apiPath, int requestCode, int code) {
        // Dispatch compares apiPath with the same literal paths used in the requests, so changing
        // an endpoint means changing both places.
        if (apiPath.equals("apibase/freeshoot/freeShootList")) {
            FreeShootInfoListData data = (FreeShootInfoListData) serializable;
            List<FreeShootInfoBean> freeShootInfoList = data.getFreeShootInfoList();
            doSuc(freeShootInfoList, PAGE_SIZE);
            // The empty view appears only when page 1 is empty. An empty later page hides it,
            // because the earlier pages are already on screen.
            if (getPageIndex() == 1 && freeShootInfoList.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }

        } else if (apiPath.equals("apibase/reach/component/ownList")) {
            ComponentListData data = (ComponentListData) serializable;
            List<ComponentBean> componentList = data.getComponentList();
            doSuc(componentList, PAGE_SIZE);

            if (getPageIndex() == 1 && componentList.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }

        } else if (apiPath.equals("apibase/micropart/app/microPartList")) {
            MicroPartListData data = (MicroPartListData) serializable;
            List<MicroPartBean> list = data.getList();
            doSuc(list, PAGE_SIZE);
            if (getPageIndex() == 1 && list.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void errorResult(Serializable serializable, String apiPath, int requestCode, int code, String message) {
        // The error message goes to the base class's doError; a null message becomes the text
        // "null". The empty view is left as it was.
        doError(new Throwable("" + message));
    }

}
