/*
 * Shows a daily task's details on the shared detail screen. getListData requests the daily detail
 * for missionId through TaskApiManager, with this activity as the listener, and setData fills the
 * inherited text views from the returned TaskDailyDetailDTO.
 */
package com.unicom.taskmodule.activity;

import com.unicom.taskmodule.bean.TaskDailyDetailDTO;
import com.unicom.taskmodule.network.TaskApiManager;

import java.io.Serializable;

public class DailyTaskDetailActivity extends TaskDetailActivity {
    @Override
    public void setData(Serializable serializable) {
        // This overrides the parent's yearly cast, so any other response type throws
        // ClassCastException here.
        TaskDailyDetailDTO dailyDetailDTO = (TaskDailyDetailDTO) serializable;

        tvTaskName.setText(dailyDetailDTO.getName());
        tvChiefName.setText(dailyDetailDTO.getUserName());
        tvAdminRegion.setText(dailyDetailDTO.getUserRegion());
        tvTaskType.setText(dailyDetailDTO.getType());
        tvTaskReward.setText(dailyDetailDTO.getGoal());
        tvTaskEndTime.setText(dailyDetailDTO.getCompleteTime());
        tvTaskSendTime.setText(dailyDetailDTO.getSendDownTime());
        tvTaskStatus.setText(dailyDetailDTO.getStatus());
    }

    @Override
    public void getListData() {
        TaskApiManager.getDailyTaskDetail(this, missionId);
    }
}
