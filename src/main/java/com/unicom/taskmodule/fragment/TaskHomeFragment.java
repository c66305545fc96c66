/*
 * Home screen of the task module. It shows total, completed and uncompleted task counts with a
 * task list, and opens TaskTabActivity on the matching tab when a count area is tapped. getData
 * sends two independent requests, one for the count and one for the task list, with this fragment
 * as the listener. successResult and errorResult tell the answers apart by API path. refresh runs
 * on every onResume, and pull-to-refresh and load-more are both off, so the list is fetched as a
 * single page of up to PAGE_SIZE rows.
 */
package com.unicom.taskmodule.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.unicom.baseui.BaseRecyclerToolBarFragment;
import com.unicom.commonui.util.NetworkServiceUtil;
import com.unicom.commonui.util.PageJumpUtil;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.network.utils.GToast;
import com.unicom.taskmodule.R;
import com.unicom.taskmodule.R2;
import com.unicom.taskmodule.activity.TaskTabActivity;
import com.unicom.taskmodule.adapter.TaskRecyclerAdapter;
import com.unicom.taskmodule.bean.TaskCountDTO;
import com.unicom.taskmodule.bean.TaskListDTO;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class TaskHomeFragment extends BaseRecyclerToolBarFragment implements GWResponseListener {

    @BindView(R2.id.ll_un_completed)
    LinearLayout mLlUnCompleted;
    @BindView(R2.id.tv_un_completed_count)
    TextView mTvUnCompletedCount;
    @BindView(R2.id.tv_completed_count)
    TextView mTvCompletedCount;
    @BindView(R2.id.tv_all_tasl)
    TextView mTvAllTasl;
    @BindView(R2.id.tv_all_count)
    TextView mTvAllCount;
    @BindView(R2.id.ll_all)
    LinearLayout mLlAll;
    @BindView(R2.id.ll_completed)
    LinearLayout mLlCompleted;
    public static final String TAG = "TASK_HOME_FRAGMENT_TAG";
    /**
     * Page size sent with the list request and also given to doSuc.
     */
    private static final int PAGE_SIZE = 100;

    @Override
    public boolean isShowRefresh() {return false;};

    @Override
    public boolean isShowLoadMore() { return false;};

    public static TaskHomeFragment newInstance() {

        Bundle args = new Bundle();

        TaskHomeFragment fragment = new TaskHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // refresh runs on every resume, not only when the fragment is first shown.
        refresh();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.task_home_fragment;
    }

    @Override
    protected void initView(View contenView) {
        super.initView(contenView);
        hideBack();
    }

    public void getCount() {
        // Sent with no parameters. The answer is parsed as TaskCountDTO and reaches successResult
        // under this path.
        Map<String, String> params = new HashMap<>();
        NetworkServiceUtil.getInstance().getApiService().commonGet(this, params, TaskCountDTO.class, "apitask/mission/count");
    }

    private void getTaskList() {
        Map<String, String> params = new HashMap<>();
        // queryType is fixed at "1" for this list, and page comes from the base class's page
        // index.
        params.put("page", getPageIndex() + "");
        params.put("pageSize", PAGE_SIZE + "");
        params.put("queryType", "1");
        NetworkServiceUtil.getInstance().getApiService().commonGet(this, params, TaskListDTO.class, "apitask/mission/applist");
    }

    @OnClick(R2.id.tv_all_tasl)
    public void onViewClicked() {
        startActivity(TaskTabActivity.newIntent(getActivity(), 3));

    }

    @Override
    public void successResult(Serializable serializable, String apiPath, int code, int subCode) {
        switch (apiPath) {
            case "apitask/mission/count":
                TaskCountDTO taskCountDTO = (TaskCountDTO) serializable;
                // transform turns the DTO into the view object whose total, done and undone values
                // go into the three count views.
                TaskCountDTO.TaskCountVO taskCountVO = taskCountDTO.transform();
                mTvAllCount.setText(taskCountVO.total);
                mTvCompletedCount.setText(taskCountVO.done);
                mTvUnCompletedCount.setText(taskCountVO.undone);
                break;
            case "apitask/mission/applist":
                TaskListDTO taskListDTO = (TaskListDTO) serializable;
                // The parsed list is passed to doSuc with PAGE_SIZE as the page size, 100 rows.
                doSuc(taskListDTO.list, PAGE_SIZE);

                break;
            default:
                break;
        }
    }

    @Override
    public void errorResult(Serializable serializable, String apiPath, int code, int subCode, String message) {
        // Every error is logged, and only the two known paths get further handling.
        Logger.e(message);
        switch (apiPath) {
            case "apitask/mission/count":
                // Count failures only show a toast, and the counts shown before stay on screen.
                GToast.getInsance().show(message+"");
                break;
            case "apitask/mission/applist":
                // List failures are wrapped in a Throwable and passed to doError.
                doError(new Throwable(message));
                break;
        }
    }

    @OnClick({R2.id.ll_all, R2.id.ll_completed, R2.id.ll_un_completed})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_all) {
            startActivity(TaskTabActivity.newIntent(getActivity(), 3));
        } else if (view.getId() == R.id.ll_completed) {
            startActivity(TaskTabActivity.newIntent(getActivity(), 2));
        } else if (view.getId() == R.id.ll_un_completed) {
            startActivity(TaskTabActivity.newIntent(getActivity(), 1));
        }
    }

    @Override
    public String getNewTitle() {
        return "任务清单";
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new TaskRecyclerAdapter();
    }

    @Override
    public void itemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (view.getId() == R.id.tv_btn_go_finish) {
            TaskListDTO.TaskDTO taskDTO = (TaskListDTO.TaskDTO) baseQuickAdapter.getData().get(position);
            // Patrol tasks whose status is "已过期" or "已完成" get a toast instead of a page jump. The
            // status check runs only after aims matches AIMS_PATROL, so missionStatus must be
            // non-null just for patrol tasks.
            if(taskDTO.aims == PageJumpUtil.AIMS_PATROL && (taskDTO.missionStatus.equals("已过期") || taskDTO.missionStatus.equals("已完成"))){
                Toast.makeText(getContext(),"巡河任务没有更多详情",Toast.LENGTH_SHORT).show();
                return;
            }
            // All other tasks go to PageJumpUtil.taskPageJump with their aims and id, and 2 as the
            // last argument.
            PageJumpUtil.taskPageJump(getActivity(),taskDTO.aims,taskDTO.id,2);
        }
    }

    @Override
    public void itemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

    }

    @Override
    public void getData() {
        getCount();
        getTaskList();
    }
}
