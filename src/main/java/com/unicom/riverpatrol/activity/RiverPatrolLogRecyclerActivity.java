/*
 * Pages through the patrol logs of one river. The river id, month and category come from the
 * intent, and getData requests the page given by getPageIndex with this activity as the listener,
 * leaving the list handling to the base class.
 */
package com.unicom.riverpatrol.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.unicom.basetool.CommonUtils;
import com.unicom.commonui.util.NetworkServiceUtil;
import com.unicom.riverpatrol.R;
import com.unicom.riverpatrol.model.LogListData;

import java.util.HashMap;
import java.util.Map;

public class RiverPatrolLogRecyclerActivity extends BaseLogRecyclerActivity {
    private String riverId;
    private String yearMouth = "";

    @Override
    protected int getLayoutResID() {
        return R.layout.river_patrol_log_recycler_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so the fields are already set when the base
        // setup runs; a missing category defaults to 0.
        riverId = getIntent().getStringExtra("riverId");
        yearMouth = getIntent().getStringExtra("yearMouth");
        category = getIntent().getIntExtra("category", 0);
        super.onCreate(savedInstanceState);
    }

    /**
     * 获取日志列表
     */
    public void getLogList() {
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + getPageIndex());
        params.put("pageSize", "30");
        params.put("category", "" + category);
        // A missing riverId is sent as the text "null", while cycleTime is sent only for a
        // non-empty month.
        params.put("riverId", "" + riverId);
        if (!TextUtils.isEmpty(yearMouth)) {
            params.put("cycleTime", "" + yearMouth);
        }

        NetworkServiceUtil.getInstance().getApiService().commonGet(this, params, LogListData.class, "apipatrol/patrolLog/river/detatilList");
    }

    @Override
    public void getData() {
        // The loading dialog shows only for the first page; requests for later pages show none.
        if (getPageIndex() == 1 && CommonUtils.isNetworkEnable(this)) {
            showLoadDialog();
        }
        if (CommonUtils.isNetworkEnable(this)) {//判断网络是否可用
            getLogList();
        } else {
            Toast.makeText(getContext(), "当前网络不可用，请检查网络配置！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public String getNewTitle() {
        return "日志";
    }
}
