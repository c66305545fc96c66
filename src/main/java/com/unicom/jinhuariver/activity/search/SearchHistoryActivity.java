/*
 * Shows recent search terms from the server as tappable tags and opens SearchActivity with a typed
 * or chosen name. onCreate binds views, registers with EventBus, sets up the views and fetches the
 * history. refresh() refetches when a SearchHistoryRefreshEvent arrives, which SearchActivity
 * posts when it finishes, and onDestroy unregisters. The fetched list has duplicates removed
 * before it becomes tags. The trash icon sends a clear request and empties the tags at once,
 * without waiting for the reply.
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.unicom.basetool.CommonUtils;
import com.unicom.basetool.model.BaseModel;
import com.unicom.baseui.BaseTopActivity;
import com.unicom.commonui.util.NetworkServiceUtil;
import com.unicom.jinhuariver.R;
import com.unicom.jinhuariver.adapter.search.SearchHistoryAdapter;
import com.unicom.jinhuariver.model.event.SearchHistoryRefreshEvent;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.network.utils.GToast;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchHistoryActivity
        extends BaseTopActivity implements GWResponseListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.search_editText)
    EditText etSearch;
    /**
     * Looked up by hand in initView rather than bound. clearHistory uses its child count to tell
     * whether any history is on screen.
     */
    private TagFlowLayout mFlowLayout;

    @Override
    protected int getLayoutResID() {
        return R.layout.search_history_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("搜索");
        mFlowLayout = findViewById(R.id.id_flowlayout);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                CommonUtils.hideSoftInput(SearchHistoryActivity.this);
                // Accepts the same actions as SearchActivity, except that IME_FLAG_NO_ENTER_ACTION
                // matches here whatever the key event's action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_NEXT
                        || actionId == EditorInfo.IME_ACTION_NONE
                        || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && (event == null || event.getAction() == KeyEvent.ACTION_DOWN))
                        ||(actionId == EditorInfo.IME_FLAG_NO_ENTER_ACTION )) {
                    // Non-empty text is passed as the "name" extra, which SearchActivity reads in
                    // onCreate before its own setup.
                    if (etSearch.getText().toString() != null
                            && !"".equals(etSearch.getText().toString())) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("name", etSearch.getText().toString());
                        intent.putExtras(bundle);
                        intent.setClass(getContext(), SearchActivity.class);
                        startActivity(intent);
                    } else {
                        showToast("请输入河长姓名！");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Binding must happen before initView, because initView writes to tvTitle and etSearch.
     * Registering comes before the first fetch, so refresh events posted while this screen stays
     * open reach it.
     */
    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView(saveInstanceState);
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(SearchHistoryRefreshEvent searchHistoryRefreshEvent) {
        getDataFromNetwork();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so a destroyed screen no longer receives
        // refresh events.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_back, R.id.tv_search, R.id.iv_dustbin, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_dustbin:
                // clearHistory only acts when tags are showing; otherwise it shows a toast.
                clearHistory();
                break;
            case R.id.iv_delete:
                etSearch.setText("");
                break;
            case R.id.tv_search:
                if (etSearch.getText().toString() != null
                        && !"".equals(etSearch.getText().toString())) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("name", etSearch.getText().toString());
                    intent.putExtras(bundle);
                    intent.setClass(getContext(), SearchActivity.class);
                    startActivity(intent);
                } else {
                    showToast("请输入河长姓名！");
                }
                break;
        }
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    private void initData() {
        getDataFromNetwork();
    }

    public void clearHistory(){
        //历史记录
        if (mFlowLayout.getChildCount()>0){
            Map<String, String> params = new HashMap<>();
            NetworkServiceUtil.getInstance().getApiService()
                    .commonGet(this, params, BaseModel.class,"apistatistic/search/history/clear");
            List<String> mVals = new ArrayList<>();
            SearchHistoryAdapter adapter = new SearchHistoryAdapter(getContext().getApplicationContext(), mVals);
            mFlowLayout.setAdapter(adapter);
        }else {
            showToast("暂无历史记录");
        }
    }
    private int howmany;
    public void getDataFromNetwork() {
        // The limit is reset to 30 on every call and sent as the "howMany" string.
        howmany = 30;
        Map<String, String> params = new HashMap<>();
        params.put("howMany", "" + howmany);
        NetworkServiceUtil.getInstance().getApiService()
                .commonListGet(this, params, String.class,"apistatistic/search/history/fetch");
    }

    @Override
    public void successResult(Serializable response, String apiPath, int requestCode, int responseCode) {
        if (apiPath.equals("apistatistic/search/history/fetch")){
            //历史记录
            List<String> searchHistory = (List<String>) response;
            // The HashSet removes repeated terms but loses the server's order; for example ["a",
            // "b", "a"] becomes two tags in no fixed order.
            Set<String> set = new HashSet<String>();
            set.addAll(searchHistory);
            List<String> resultList = new ArrayList<String>();
            resultList.addAll(set);
            // An empty history leaves the current adapter and its tags unchanged.
            if (!resultList.isEmpty()){
                // Each reply builds a new adapter, and the click listener below captures that
                // adapter to look up the tapped term.
                SearchHistoryAdapter adapter = new SearchHistoryAdapter(getContext().getApplicationContext(), resultList);
                mFlowLayout.setAdapter(adapter);
                mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // The tapped term is written into the field and then read back as the
                        // "name" extra, so the field and the search match.
                        etSearch.setText(adapter.getItem(position));
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("name", etSearch.getText().toString());
                        intent.putExtras(bundle);
                        intent.setClass(getContext(), SearchActivity.class);
                        startActivity(intent);
                        return true;
                    }
                });
            }
        }
    }

    @Override
    public void errorResult(Serializable response, String apiPath, int requestCode, int errorCode,String msg) {
        // Both fetch and clear failures only show the message; the tags stay as they are.
        GToast.getInsance().show("" + msg);
    }
}
