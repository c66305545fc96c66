/*
 * Shows the detail of a temporary task on the shared TaskDetailActivity screen, loading it with
 * the same yearly-task detail request. It listens on the event bus so a TempTaskHandleRefreshEvent
 * reloads the detail, labels the action button "complete task", and opens TaskDealActivity with
 * the mission id when that button is pressed. Closing the screen posts an event telling the
 * temporary task list to refresh.
 */
package com.unicom.taskmodule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.unicom.taskmodule.R;
import com.unicom.taskmodule.R2;
import com.unicom.taskmodule.bean.TaskYearlyDetailDTO;
import com.unicom.taskmodule.bean.event.TaskTemporayRecylerRefreshEventBean;
import com.unicom.taskmodule.bean.event.TempTaskHandleRefreshEvent;
import com.unicom.taskmodule.network.TaskApiManager;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//临时任务
public class TemporaryTaskDetailActivity extends TaskDetailActivity {
    /**
     * Runs on the main thread and only re-requests the detail through getListData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void report(TempTaskHandleRefreshEvent tempTaskHandleRefreshEvent) {
        getListData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class already sees the flag during its own setup.
        setNeedOnBus(true);
        super.onCreate(savedInstanceState);

    }


    //请求任务详情数据
    @Override
    public void getListData() {
        TaskApiManager.getYearlyTaskProcessDetail(this,missionId);
    }

    //告诉Recycler提交了任务
    @Override
    public void finish() {
        super.finish();
        // Posted on every close, whether or not a task was completed, after the activity has been
        // told to finish.
        EventBus.getDefault().post(new TaskTemporayRecylerRefreshEventBean());
    }

    @Override
    public void setData(Serializable obj) {
        super.setData(obj);
        TaskYearlyDetailDTO taskYearlyDetailDTO = (TaskYearlyDetailDTO) obj;
        btnFinsh.setText("完成任务");
        // The button appears only when sourcePage is 2 and the status is neither 已完成 (completed)
        // nor 已过期 (expired); any other sourcePage hides it.
        if (sourcePage==2) {
            if (taskYearlyDetailDTO.getStatus().equals("已完成")||taskYearlyDetailDTO.getStatus().equals("已过期")) {
                btnFinsh.setVisibility(View.GONE);
            }else {
                btnFinsh.setVisibility(View.VISIBLE);
            }
        }else{
            btnFinsh.setVisibility(View.GONE);
        }
    }

    @OnClick(R2.id.btn_finsh)
    public void onViewClick(View view) {
        if (view.getId() == R.id.btn_finsh) {
            //完成任务
            Intent intent = new Intent(TemporaryTaskDetailActivity.this,TaskDealActivity.class);
            // missionId is passed as a String extra, not as a number.
            intent.putExtra("missionId",String.valueOf(missionId));
            startActivity(intent);
        }
    }
}
