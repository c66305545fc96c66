/*
 * Read-only detail of a daily task for display: name, chief, region, type, reward, deadline, issue
 * time and status, all held as strings. There are no setters, so the values come from
 * deserialization, and a field missing from the response stays null, so text views may receive
 * null.
 */
package com.unicom.taskmodule.bean;

import com.unicom.basetool.model.BaseModel;

/**
 *
 * 描述 : 日常任务详情的数据bean
 *
 */
public class TaskDailyDetailDTO extends BaseModel {
    private String name;//任务名称
    private String userName;//河长姓名
    private String userRegion;//行政区域
    private String type;//任务类型
    /**
     * The reward is text, not a number, so adding rewards together needs parsing.
     */
    private String goal;//任务奖励
    private String completeTime;//截止时间
    private String sendDownTime;//下发时间
    private String status;//任务状态

    public String getName() {
        return name;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserRegion() {
        return userRegion;
    }

    public String getType() {
        return type;
    }

    public String getGoal() {
        return goal;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public String getSendDownTime() {
        return sendDownTime;
    }

    public String getStatus() {
        return status;
    }
}
