/*
 * Lists a paged score ranking for one region and chief level. onCreate copies four extras, sent by
 * SearchActivity's itemClick, into fields before super.onCreate, so they are set before any
 * callback the base class runs. getData asks the base class for the current page index and
 * requests search_by_region with the level and region code. A successful page goes to doSuc
 * together with pageSize, and a failure goes to doError. chiefName is handed to SearchRankAdapter.
 */
package com.unicom.jinhuariver.activity.search;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.unicom.basetool.DeviceUtil;
import com.unicom.baseui.BaseRecyclerActivity;
import com.unicom.baseui.widget.SimpleDividerItemDecoration;
import com.unicom.commonui.util.NetworkServiceUtil;
import com.unicom.jinhuariver.R;
import com.unicom.jinhuariver.adapter.search.SearchRankAdapter;
import com.unicom.jinhuariver.model.search.SearchRankBean;
import com.unicom.jinhuariver.model.search.SearchRankResp;
import com.unicom.network.open.listener.GWResponseListener;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchRankRecyclerActivity extends BaseRecyclerActivity implements GWResponseListener {

    /**
     * Rows requested per page; the same value goes to doSuc with each returned page.
     */
    private int pageSize = 20;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Region code and level are the request's filters, and belongRegionCodeStr is only the label
     * shown in tvRegion.
     */
    private long belongRegionCode;
    private String belongRegionCodeStr;
    private int chiefLevel;
    private String chiefName;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        belongRegionCode = bundle.getLong("belongRegionCode");
        belongRegionCodeStr = bundle.getString("belongRegionCodeStr");
        chiefLevel = bundle.getInt("chiefLevel");
        chiefName = bundle.getString("chiefName");
        super.onCreate(savedInstanceState);
        tvRegion.setText(belongRegionCodeStr);
    }

    @Override
    public boolean isShowRefresh() {
        // Unlike SearchActivity, pull-to-refresh is on here; load-more is left to the base class
        // default.
        return true;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.search_rank_recycler_activity;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new SearchRankAdapter(chiefName);
    }

    @Override
    protected void initRecyclerView(RecyclerView recyclerView) {
        super.initRecyclerView(recyclerView);
        // Adds a 1 dp divider in the line color between ranking rows.
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getContext(),
                getResources().getColor(R.color.line),
                DeviceUtil.dp2px(getContext(), 1.0)));
    }

    @Override
    public void itemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void getData() {
        // The page index comes from the base class, and the other arguments come from the extras
        // and pageSize.
        getChiefRankList(getPageIndex(), pageSize, chiefLevel, belongRegionCode);
    }

    private void getChiefRankList(int pageIndex, int pageSize, int chiefLevel, long belongRegionCode) {
        Map<String, String> map = new HashMap<>();
        map.put("chiefLevel", "" + chiefLevel);
        map.put("belongRegionCode", "" + belongRegionCode);
        // A positive size sends the given page and size, for example page 2 and size 20. A size of
        // zero or less falls back to page 1 with size 20, whatever index was passed.
        if (pageSize > 0) {
            map.put("pageIndex", "" + pageIndex);
            map.put("pageSize", "" + pageSize);
        } else {
            map.put("pageIndex", "1");
            map.put("pageSize", "20");
        }
        NetworkServiceUtil.getInstance().getApiService()
                .commonGet(this, map, SearchRankResp.class, "apistatistic/report/assess/search_by_region");
    }


    @Override
    public void successResult(Serializable response, String apiPath, int requestCode, int responseCode) {
        // The path is not checked, since search_by_region is the only request this screen sends.
        SearchRankResp searchRankResp = (SearchRankResp) response;
        List<SearchRankBean> searchRankList = searchRankResp.getList();
        doSuc(searchRankList, pageSize);
        // Shows the empty-state text when the returned page has no rows.
        if (searchRankList.isEmpty()){
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void errorResult(Serializable response, String apiPath, int requestCode, int errorCode,String msg) {
        // The message is wrapped in an Exception so the base class's doError can handle it.
        doError(new Exception(msg));
    }

    @Override
    public String getNewTitle() {
        return "积分排行";
    }
}
