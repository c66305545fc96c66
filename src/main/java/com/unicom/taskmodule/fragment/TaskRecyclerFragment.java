/*
 * Paged task list. getData asks TaskApiManager for one page using the type and queryType fields,
 * and the GWResponseListener callbacks pass the result or error back to the base list through
 * doSuc or doError. Tapping an item's go button opens a screen chosen from the task's aims and
 * type and from this fragment's type. Subclasses set type and queryType before loading.
 */
package com.unicom.taskmodule.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.unicom.baseui.BaseRecyclerFragment;
import com.unicom.commonui.util.PageJumpUtil;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.taskmodule.R;
import com.unicom.taskmodule.activity.DailyTaskDetailActivity;
import com.unicom.taskmodule.activity.KeyProjectTabActivity;
import com.unicom.taskmodule.adapter.TaskRecyclerAdapter;
import com.unicom.taskmodule.bean.TaskListDTO;
import com.unicom.taskmodule.network.TaskApiManager;

import java.io.Serializable;

/**
 * 任务列表(分页)，子类设置任务类型type和查询类型queryType
 */
public class TaskRecyclerFragment extends BaseRecyclerFragment implements GWResponseListener {

    public static final String TYPE_DAY = "1";//日常任务
    public static final String TYPE_TEMP = "2";//临时任务
    public static final String TYPE_YEAR = "3";//年度任务
    /**
     * Used both as the requested page size and in doSuc, so the two always agree.
     */
    protected static final int PAGE_SIZE = 10;

    //任务类型
    protected String type;
    //查询类型，1 查询未完成,2 查询已完成,3 查询所有任务
    protected int queryType;

    @Override
    public BaseQuickAdapter getAdapter() {
        return new TaskRecyclerAdapter();
    }

    @Override
    public void getData() {
        TaskApiManager.getYearlyTaskList(this, type, queryType, getPageIndex(), PAGE_SIZE);
    }

    @Override
    public void itemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (view.getId() == R.id.tv_btn_go_finish) {
            TaskListDTO.TaskDTO taskDTO = (TaskListDTO.TaskDTO) baseQuickAdapter.getData().get(position);
            // Checked first: patrol tasks that are expired or completed stop here with a toast and
            // never reach the routes below.
            if (taskDTO.aims == PageJumpUtil.AIMS_PATROL && (taskDTO.missionStatus.equals("已过期") || taskDTO.missionStatus.equals("已完成"))) {
                Toast.makeText(getContext(), "巡河任务没有更多详情", Toast.LENGTH_SHORT).show();
                return;
            }
            //重点项目打开重点项目页
            if (taskDTO.type == 3) {
                startActivity(KeyProjectTabActivity.newIntent(getActivity(), (int) taskDTO.id));
                return;
            }
            //日常任务(巡河任务除外)打开日常任务详情，其他按任务目标跳转
            if (TYPE_DAY.equals(type) && taskDTO.aims != PageJumpUtil.AIMS_PATROL) {
                Intent intent = new Intent(getActivity(), DailyTaskDetailActivity.class);
                intent.putExtra("id", taskDTO.id);
                // sourcePage 2 is passed here, as in the PageJumpUtil call below.
                intent.putExtra("sourcePage", 2);
                startActivity(intent);
                return;
            }
            PageJumpUtil.taskPageJump(getActivity(), taskDTO.aims, taskDTO.id, 2);
        }
    }

    @Override
    public void itemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

    }

    @Override
    public void successResult(Serializable serializable, String apiPath, int requestCode, int responseCode) {
        // The response is cast to TaskListDTO, and only its list field reaches the adapter.
        doSuc(((TaskListDTO) serializable).list, PAGE_SIZE);
    }

    @Override
    public void errorResult(Serializable serializable, String apiPath, int requestCode, int errorCode, String message) {
        // Only the message is kept; the error code and API path are dropped.
        doError(new Throwable(message));
    }
}
