/*
 * One unfinished task from the server: its id, name, assigned user, creation time and target.
 */
package com.unicom.riverpatrolstatistics.model;

import com.unicom.basetool.model.BaseModel;

/**
 * 未完成任务项
 */
public class TaskUnCompletedItemResp extends BaseModel {
    /**
     * Held as a long, so an id above the int range still parses.
     */
    private long missionId;
    private String missionName;
    private String userName;
    /**
     * Kept as server text, so it must be parsed before comparing or sorting by time.
     */
    private String createTime;
    /**
     * An integer code whose meaning comes from the server; if the field is missing, it reads as 0.
     */
    private int taskAims;

    public long getMissionId() {
        return missionId;
    }

    public void setMissionId(long missionId) {
        this.missionId = missionId;
    }

    public String getMissionName() {
        return missionName;
    }

    public void setMissionName(String missionName) {
        this.missionName = missionName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getTaskAims() {
        return taskAims;
    }

    public void setTaskAims(int taskAims) {
        this.taskAims = taskAims;
    }
}
