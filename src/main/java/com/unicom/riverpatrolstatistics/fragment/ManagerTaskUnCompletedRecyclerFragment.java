/*
 * Pages through unfinished tasks of one type, fetched from the server 20 at a time. getData calls
 * SApiManager with this fragment as the listener. The reply comes back through successResult or
 * errorResult, which act only on the regionUndone path and pass the result to the base class's
 * doSuc or doError. The type comes from the "taskType" argument read in onCreateView, and tapping
 * a row opens that task's detail page unless it is a patrol task.
 */
package com.unicom.riverpatrolstatistics.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.unicom.basetool.DeviceUtil;
import com.unicom.baseui.BaseRecyclerFragment;
import com.unicom.baseui.widget.SimpleDividerItemDecoration;
import com.unicom.commonui.util.PageJumpUtil;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.riverpatrolstatistics.R;
import com.unicom.riverpatrolstatistics.adapter.ManagerTaskUnCompletedRecyclerAdapter;
import com.unicom.riverpatrolstatistics.model.TaskUnCompletedItemResp;
import com.unicom.riverpatrolstatistics.model.TaskUnCompletedListResp;
import com.unicom.riverpatrolstatistics.network.SApiManager;

import java.io.Serializable;
import java.util.List;

public class ManagerTaskUnCompletedRecyclerFragment extends BaseRecyclerFragment implements GWResponseListener {

    public static final String TAG = "ManagerTaskUnCompletedListFragmentTag";

    /**
     * The same value is used as the request size and as the size given to doSuc, so the two stay
     * consistent.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.tv_list_title)
    TextView tvListTitle;

    private int taskType;

    public static ManagerTaskUnCompletedRecyclerFragment newInstance(int taskType) {
        Bundle bundle = new Bundle();
        ManagerTaskUnCompletedRecyclerFragment managerTaskUnCompletedFragment = new ManagerTaskUnCompletedRecyclerFragment();
        bundle.putInt("taskType", taskType);
        managerTaskUnCompletedFragment.setArguments(bundle);
        return managerTaskUnCompletedFragment;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.manager_task_recycler_fragment;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new ManagerTaskUnCompletedRecyclerAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        taskType = getArguments().getInt("taskType");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        initListTitleView();
    }

    private void initListTitleView() {
        //0表示日常任务
        if (taskType == 0) {
            tvListTitle.setText("日常任务未完成列表");
        }
        //1表示年度任务
        else if (taskType == 1) {
            tvListTitle.setText("年度任务未完成列表");
        }
        //2表示临时任务
        else if (taskType == 2) {
            tvListTitle.setText("临时任务未完成列表");
        }
    }

    /**
     * Only the title changes here and the list is not reloaded, so the new type takes effect at
     * the next getData call.
     */
    public void setTaskType(int taskType) {
        this.taskType = taskType;
        initListTitleView();
    }

    @Override
    public void itemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {
        // The rows are the TaskUnCompletedItemResp objects the adapter holds, so position indexes
        // them directly.
        List<TaskUnCompletedItemResp> taskUnCompletedItemRespList = adapter.getData();
        //11为巡河任务
        if (taskUnCompletedItemRespList.get(position).getTaskAims() == 11) {
            Toast.makeText(getContext(), "巡河任务没有更多详情", Toast.LENGTH_SHORT).show();
            return;
        }
        // The row's taskAims and missionId decide which detail page opens and for which task.
        PageJumpUtil.taskPageJump(getActivity(),
                taskUnCompletedItemRespList.get(position).getTaskAims(),
                taskUnCompletedItemRespList.get(position).getMissionId(),
                1);
    }

    @Override
    public void getData() {
        // The server's type number is one higher than taskType, so 0, 1 and 2 are sent as 1, 2 and
        // 3.
        SApiManager.getTaskUnCompleteList(this, getPageIndex(), PAGE_SIZE, taskType + 1);
    }

    @Override
    protected void initRecyclerView(RecyclerView recyclerView) {
        super.initRecyclerView(recyclerView);
        Context context = getContext();
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(context, getResources().getColor(R.color.line), DeviceUtil.dp2px(context, 1)));
    }

    @Override
    public void successResult(Serializable resp, String apiPath, int operaCode, int businesszCode) {
        // Responses for other api paths that reach this listener are ignored, so no other request
        // can feed rows into this list.
        if (apiPath.equals("apitask/mission/app/regionUndone")) {
            TaskUnCompletedListResp taskUnCompletedListResp = (TaskUnCompletedListResp) resp;
            doSuc(taskUnCompletedListResp.getList(), PAGE_SIZE);
        }
    }

    @Override
    public void errorResult(Serializable resp, String apiPath, int operaCode, int businesszCode, String errorDesc) {
        if (apiPath.equals("apitask/mission/app/regionUndone")) {
            // The server's error description is wrapped in a Throwable for the base class's
            // doError.
            doError(new Throwable(errorDesc));
        }
    }

}
