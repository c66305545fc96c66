/*
 * Pages through the patrol records of one river, filtered by a month the user can change. The
 * river id, month and category come from the intent, and the month is shown in tvDate and sent as
 * cycleTime. Picking a new month stores it and calls refresh, so the list reloads with that
 * filter. getData requests the page from getPageIndex with this activity as the listener.
 */
package com.unicom.riverpatrol.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.unicom.basetool.CommonUtils;
import com.unicom.commonui.util.DateSelector;
import com.unicom.commonui.util.NetworkServiceUtil;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.riverpatrol.R;
import com.unicom.riverpatrol.model.RecordListResp;

import java.util.HashMap;
import java.util.Map;

public class RiverPatrolRecordRecyclerActivity extends BaseRecordRecyclerActivity implements GWResponseListener {
    @BindView(R.id.tv_date)
    TextView tvDate;
    private String riverId;
    /**
     * Month filter written as year, hyphen, month; when it is null or empty, no cycleTime is sent.
     */
    private String yearMouth = "";

    @Override
    protected int getLayoutResID() {
        return R.layout.river_patrol_record_recycler_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate; a missing category defaults to 0.
        riverId = getIntent().getStringExtra("riverId");
        yearMouth = getIntent().getStringExtra("yearMouth");
        category = getIntent().getIntExtra("category", 0);
        super.onCreate(savedInstanceState);
        // Written only after super.onCreate, since tvDate is a bound view field that this class
        // never assigns itself.
        tvDate.setText(yearMouth);
    }

    @OnClick(R.id.ll_date)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_date:
                DateSelector.onYearMonthPicker(RiverPatrolRecordRecyclerActivity.this, new DateSelector.DateCallBack() {
                    @Override
                    public void selected(String year, String month) {
                        // Joins year, a hyphen and month exactly as the picker returns them, with
                        // no padding or checks.
                        String yearMouth = year + "-" + month;
                        tvDate.setText(yearMouth);
                        // The field needs the outer-class qualifier because the local variable
                        // shadows it; refresh then reloads the list using the new cycleTime.
                        RiverPatrolRecordRecyclerActivity.this.yearMouth = yearMouth;
                        refresh();
                    }
                });
                break;
        }
    }

    /**
     * 获取记录列表
     */
    public void getRecordList() {
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + getPageIndex());
        params.put("pageSize", "30");
        params.put("category", "" + category);
        params.put("riverId", "" + riverId);
        // cycleTime is added only when a month is set; otherwise the parameter is left out.
        if (!TextUtils.isEmpty(yearMouth)) {
            params.put("cycleTime", "" + yearMouth);
        }
        NetworkServiceUtil.getInstance().getApiService().commonGet(this, params, RecordListResp.class, "apipatrol/patrolTrack/river/detailList");
    }

    @Override
    public void getData() {
        // The loading dialog shows only for the first page, and only when the network is
        // available.
        if (getPageIndex() == 1 && CommonUtils.isNetworkEnable(this)) {
            showLoadDialog();
        }
        if (CommonUtils.isNetworkEnable(this)) {//判断网络是否可用
            getRecordList();
        } else {
            Toast.makeText(getContext(), "当前网络不可用，请检查网络配置！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public String getNewTitle() {
        return "记录";
    }

}
