/*
 * Shows a ranking list for one task type, with the data pushed in by the caller as a
 * TaskRegionStatisticsDetailResp rather than fetched, which is why getData is empty. The type
 * comes from the "taskType" argument read in onCreateView, and initView sets the matching title.
 * setData(resp) stores the response, picks the daily, yearly or temporary rank list from it and
 * passes that list to doSuc. Both public setters touch views or the stored response, so they
 * belong after the view exists.
 */
package com.unicom.riverpatrolstatistics.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.unicom.basetool.DeviceUtil;
import com.unicom.baseui.BaseRecyclerFragment;
import com.unicom.baseui.widget.SimpleDividerItemDecoration;
import com.unicom.riverpatrolstatistics.R;
import com.unicom.riverpatrolstatistics.adapter.ManagerTaskCompletedRecyclerAdapter;
import com.unicom.riverpatrolstatistics.model.TaskRegionStatisticsDetailResp;

public class ManagerTaskCompletedRecyclerFragment extends BaseRecyclerFragment {

    public static final String TAG = "ManagerTaskCompletedListFragmentTag";

    @BindView(R.id.tv_list_title)
    TextView tvListTitle;

    /**
     * Only 0, 1 and 2 are handled; any other value leaves both the title and the list untouched.
     */
    private int taskType;

    private TaskRegionStatisticsDetailResp taskRegionStatisticsDetailResp;

    public static ManagerTaskCompletedRecyclerFragment newInstance(int taskType) {
        Bundle bundle = new Bundle();
        ManagerTaskCompletedRecyclerFragment fragment = new ManagerTaskCompletedRecyclerFragment();
        bundle.putInt("taskType", taskType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.manager_task_recycler_fragment;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new ManagerTaskCompletedRecyclerAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fragment created without newInstance has no arguments bundle, so getArguments returns
        // null here.
        taskType = getArguments().getInt("taskType");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        initListTitleView();
    }

    /**
     * The response is kept so that a later setTaskType can redraw from it without another request.
     */
    public void setData(TaskRegionStatisticsDetailResp taskRegionStatisticsDetailResp) {
        this.taskRegionStatisticsDetailResp = taskRegionStatisticsDetailResp;
        setData();
    }

    private void setData() {
        //0表示日常任务
        if (taskType == 0) {
            // The whole rank list arrives in one call, and 10000 is passed where a page size is
            // expected, so the list is handed over as a single batch.
            doSuc(taskRegionStatisticsDetailResp.getRank().getDailyRank(), 10000);
        }
        //1表示年度任务
        else if (taskType == 1) {
            doSuc(taskRegionStatisticsDetailResp.getRank().getYearRank(), 10000);
        }
        //2表示临时任务
        else if (taskType == 2) {
            doSuc(taskRegionStatisticsDetailResp.getRank().getTemporaryRank(), 10000);
        }
    }

    private void initListTitleView() {
        //0表示日常任务
        if (taskType == 0) {
            tvListTitle.setText("日常任务处理排行");
        }
        //1表示年度任务
        else if (taskType == 1) {
            tvListTitle.setText("年度任务处理排行");
        }
        //2表示临时任务
        else if (taskType == 2) {
            tvListTitle.setText("临时任务处理排行");
        }
    }

    /**
     * setTaskType must come after setData(resp), because setData() dereferences the stored
     * response directly and needs one to be present.
     */
    public void setTaskType(int taskType) {
        this.taskType = taskType;
        initListTitleView();
        setData();
    }

    @Override
    public void itemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Left empty because all data is supplied from outside through setData.
     */
    @Override
    public void getData() {

    }

    @Override
    protected void initRecyclerView(RecyclerView recyclerView) {
        super.initRecyclerView(recyclerView);
        Context context = getContext();
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(context, getResources().getColor(R.color.line), DeviceUtil.dp2px(context, 1)));
    }

}
