/*
 * Runs a search by typed name and lists the matching records. The starting query comes from the
 * launching intent's "name" extra and is put into the edit field. A qualifying keyboard action or
 * the search button sends the text as "input" to the search_by_name endpoint. The reply arrives in
 * successResult, which hands the list to the base recycler class through doSuc and switches the
 * empty-state text on or off. Tapping a row opens SearchRankRecyclerActivity with that row's
 * region code, region label, level and name. Leaving the screen posts SearchHistoryRefreshEvent so
 * a subscriber can reload its history.
 */
package com.unicom.jinhuariver.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.unicom.basetool.CommonUtils;
import com.unicom.baseui.BaseRecyclerActivity;
import com.unicom.commonui.util.NetworkServiceUtil;
import com.unicom.jinhuariver.R;
import com.unicom.jinhuariver.adapter.search.SearchAdapter;
import com.unicom.jinhuariver.model.event.SearchHistoryRefreshEvent;
import com.unicom.jinhuariver.model.search.SearchChiefBean;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.network.utils.GToast;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SearchActivity extends BaseRecyclerActivity implements GWResponseListener {


    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * The current query. It is set in onCreate from the intent and replaced by the field's text on
     * each accepted search; getData reuses it.
     */
    private String name;
    @BindView(R.id.search_editText)
    EditText etSearch;

    @Override
    protected int getLayoutResID() {
        return R.layout.search_list_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard is hidden on every editor action, including the ones rejected below
                // that return false.
                CommonUtils.hideSoftInput(SearchActivity.this);
                // IME_ACTION_UNSPECIFIED counts only when there is no key event or on its
                // key-down, so one key press and release start a single search, not two.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_NEXT
                        || actionId == EditorInfo.IME_ACTION_NONE
                        || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && (event == null || event.getAction() == KeyEvent.ACTION_DOWN))
                        ||(actionId == EditorInfo.IME_FLAG_NO_ENTER_ACTION && event.getAction() == KeyEvent.ACTION_UP)) {
                    // Empty text sends no request and only shows a prompt toast; both branches
                    // return true, so the action is consumed.
                    if (etSearch.getText().toString() != null
                            && !"".equals(etSearch.getText().toString())) {
                        name = etSearch.getText().toString();
                        getDataFromNetwork(name);
                    } else {
                        showToast("请输入河长姓名！");
                    }
                    return true;
                }
                return false;
            }
        });
        // Prefills the field with the query passed in, so the field shows the name the results
        // belong to.
        etSearch.setText(""+name);
    }

    /**
     * The results come back as one list, so pull-to-refresh and load-more are both turned off.
     */
    @Override
    public boolean isShowRefresh() {
        return false;
    }

    @Override
    public boolean isShowLoadMore() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the query already exists for any callback the base class
        // runs during creation.
        name = getIntent().getExtras().getString("name");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void finish() {
        // Posted before super.finish, so the history screen is told to refetch as this screen
        // closes.
        EventBus.getDefault().post(new SearchHistoryRefreshEvent());
        super.finish();
    }

    private void getDataFromNetwork(String chiefName) {
        Map<String, String> map = new HashMap<>();
        // The query is the only parameter; "" + chiefName turns the value into the map's string
        // type.
        map.put("input", "" + chiefName);
        NetworkServiceUtil.getInstance().getApiService()
                .commonListGet(this, map, SearchChiefBean.class, "apistatistic/report/assess/search_by_name");
    }

    @OnClick({R.id.tv_search, R.id.tv_back, R.id.iv_back, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                etSearch.setText("");
                break;
            // Uses the same empty-text check and request as the keyboard path in initView.
            case R.id.tv_search:
                if (etSearch.getText().toString() != null
                        && !"".equals(etSearch.getText().toString())) {
                    name = etSearch.getText().toString();
                    getDataFromNetwork(name);
                } else {
                    showToast("请输入河长姓名！");
                }

                break;

        }
    }


    @Override
    public void successResult(Serializable response, String apiPath, int requestCode, int responseCode) {
        // Only replies to the search_by_name request are handled; any other path is ignored.
        if (apiPath.equals("apistatistic/report/assess/search_by_name")) {
            List<SearchChiefBean> searchChiefBeans = (List<SearchChiefBean>) response;
            doSuc(searchChiefBeans, 10000000);
            // An empty result shows the empty-state text, and a later non-empty result hides it
            // again.
            if (searchChiefBeans.isEmpty()){
                tvEmpty.setVisibility(View.VISIBLE);
            }else{
                tvEmpty.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void errorResult(Serializable response, String apiPath, int requestCode, int errorCode,String msg) {
        // Errors only show the message; the list and the empty-state view keep their previous
        // state.
        GToast.getInsance().show("" + msg);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new SearchAdapter();
    }

    @Override
    public void itemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data. The row's four fields go into extras under
        // the keys that SearchRankRecyclerActivity reads in its onCreate.
        List<SearchChiefBean> data = adapter.getData();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putLong("belongRegionCode", data.get(position).getBelongRegionCode());
        bundle.putString("belongRegionCodeStr", data.get(position).getBelongRegionCodeStr());
        bundle.putInt("chiefLevel",  data.get(position).getChiefLevel());
        bundle.putString("chiefName", data.get(position).getChiefName());
        intent.putExtras(bundle);
        intent.setClass(getContext(), SearchRankRecyclerActivity.class);
        startActivity(intent);
    }

    @Override
    public void getData() {
        // Reloading reruns the last accepted query held in name.
        getDataFromNetwork(name);
    }

    @Override
    public String getNewTitle() {
        return "搜索";
    }

}
