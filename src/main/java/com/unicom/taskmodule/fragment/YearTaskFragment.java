/*
 * Yearly-task variant of TaskRecyclerFragment. It fixes type to TYPE_YEAR, reads queryType from
 * its arguments, and loads pages through the generic commonGet call into YearlyTaskRecyclerDTO
 * instead of TaskApiManager. Row taps open YearlyTaskDetailActivity, and a
 * TaskYearlyUpdateRecyclerRefreshEventBean on the bus reloads the list.
 */
package com.unicom.taskmodule.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.unicom.commonui.util.NetworkServiceUtil;
import com.unicom.taskmodule.R;
import com.unicom.taskmodule.activity.YearlyTaskDetailActivity;
import com.unicom.taskmodule.adapter.YearlyTaskRecyclerAdapter;
import com.unicom.taskmodule.bean.YearlyTaskRecyclerDTO;
import com.unicom.taskmodule.bean.event.TaskYearlyUpdateRecyclerRefreshEventBean;
import com.unicom.taskmodule.network.TaskApiPath;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 年度任务列表
 */
public class YearTaskFragment extends TaskRecyclerFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setNeedOnBus(true);
        type = TYPE_YEAR;
        // Arguments must be set; a missing "queryType" key reads as 0.
        queryType = getArguments().getInt("queryType");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new YearlyTaskRecyclerAdapter();
    }

    @Override
    public void getData() {
        Map<String, String> params = new HashMap<>();
        // All parameters are sent as strings; for example, page 1 becomes "1".
        params.put("page", getPageIndex() + "");
        params.put("pageSize", PAGE_SIZE + "");
        params.put("type", type);
        params.put("queryType", queryType + "");
        // The response is parsed into YearlyTaskRecyclerDTO, which matches the cast in
        // successResult below.
        NetworkServiceUtil.getInstance().getApiService().commonGet(this, params, YearlyTaskRecyclerDTO.class, TaskApiPath.GET_YEARLY_MISSION_LIST);
    }

    @Override
    public void itemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Only the check button reacts here, replacing the parent's routing by aims and type.
        if (view.getId() == R.id.tv_btn_go_check) {
            YearlyTaskRecyclerDTO.TaskDTO taskDTO = (YearlyTaskRecyclerDTO.TaskDTO) baseQuickAdapter.getData().get(position);
            Intent intent = new Intent(getActivity(), YearlyTaskDetailActivity.class);
            intent.putExtra("id", taskDTO.id);
            intent.putExtra("sourcePage", 2);
            startActivity(intent);
        }
    }

    @Override
    public void successResult(Serializable serializable, String apiPath, int requestCode, int responseCode) {
        // errorResult is inherited, so failures still go through the parent's doError path.
        doSuc(((YearlyTaskRecyclerDTO) serializable).list, PAGE_SIZE);
    }

    //年度任务详情关闭后刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(TaskYearlyUpdateRecyclerRefreshEventBean event) {
        // Calls the base class's no-argument refresh(), not this event handler.
        refresh();
    }
}
