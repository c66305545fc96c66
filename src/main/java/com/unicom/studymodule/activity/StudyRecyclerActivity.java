/*
 * Shows a paged list of study items. getData asks StudyApiManager for one page, using the base
 * class's page index and a fixed page size. The reply comes back through successResult or
 * errorResult, because this activity is the GWResponseListener. Non-empty pages go to doSuc, and
 * an empty or missing page shows the empty label. Tapping a row opens StudyDetailActivity with
 * that item's id and read flag, and a StudyRecyclerRefreshEvent reloads from page 1.
 */
package com.unicom.studymodule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.unicom.baseui.BaseRecyclerActivity;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.studymodule.R;
import com.unicom.studymodule.R2;
import com.unicom.studymodule.adapter.StudyRecyclerAdapter;
import com.unicom.studymodule.module.bean.StudyRecyclerBean;
import com.unicom.studymodule.module.bean.StudyRecyclerResp;
import com.unicom.studymodule.module.event.StudyRecyclerRefreshEvent;
import com.unicom.studymodule.network.StudyApiManager;
import com.unicom.studymodule.network.StudyApiPath;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudyRecyclerActivity extends BaseRecyclerActivity implements GWResponseListener {

    @BindView(R2.id.tvEmpty)
    TextView tvEmpty;

    /**
     * Sent with every request and passed to doSuc, so each page asks for 10 items.
     */
    private int pageSize = 10;

    @Override
    public String getNewTitle() {
        return "学习园地";
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.studymodule_activity_study_recycler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is in place when the base class's creation runs;
        // refreshEvent depends on receiving bus events.
        setNeedOnBus(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new StudyRecyclerAdapter();
    }

    @Override
    public void itemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {
        List<StudyRecyclerBean> list = adapter.getData();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // position indexes the adapter's current data, and the detail screen reads the "id" and
        // "isRead" keys.
        bundle.putLong("id",  list.get(position).getId() );
        bundle.putBoolean("isRead",  list.get(position).isRead() );
        intent.putExtras(bundle);
        intent.setClass(getContext(), StudyDetailActivity.class);
        startActivity(intent);
    }

    @Override
    public void getData() {
        showLoadDialog();
        StudyApiManager.getStudyList(this, getPageIndex(), pageSize);
    }

    @Override
    public void successResult(Serializable response, String url, int id, int page) {
        // Only the list endpoint's reply is handled here; a reply for any other url is ignored.
        if (url.equals(StudyApiPath.GET_STUDY_RECYCLER)) {
            hideLoadDialog();
            StudyRecyclerResp item = (StudyRecyclerResp) response;
            List<StudyRecyclerBean> list = item.getList();
            // A null list shows the empty label and returns without calling doSuc.
            if (list == null) {
                tvEmpty.setVisibility(View.VISIBLE);
                return;
            }
            if (list.isEmpty()) {
                tvEmpty.setVisibility(View.VISIBLE);
            } else {
                tvEmpty.setVisibility(View.GONE);
                // Only non-empty pages reach doSuc, together with the page size.
                doSuc(list, pageSize);
            }
        }
    }

    @Override
    public void errorResult(Serializable response, String url, int id, int page, String error) {
        // Runs for any failed url and always shows the empty label before passing the error text
        // on.
        hideLoadDialog();
        tvEmpty.setVisibility(View.VISIBLE);
        doError(new Exception("获取数据失败：" + error));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(StudyRecyclerRefreshEvent event) {
        // Paging is reset before reloading, so a refresh always fetches the first page again.
        setPageIndex(1);
        getData();
    }

}
