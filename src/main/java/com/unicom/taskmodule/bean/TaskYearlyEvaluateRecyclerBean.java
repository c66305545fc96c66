/*
 * One yearly task in the list awaiting review: id, name, chief, deadline, and two flags for
 * whether it can be reviewed and whether the current user has already reviewed it.
 */
package com.unicom.taskmodule.bean;

import com.unicom.basetool.model.BaseModel;

/**
 *
 * 描述 : 待点评年度任务列表的数据bean
 *
 */
public class TaskYearlyEvaluateRecyclerBean extends BaseModel {
    private long id;//任务id
    private String name;//任务名称
    private String chief;//河长
    private String deadline;//截止时间
    /**
     * If either flag is missing from the response, it reads as false, so the task counts as not
     * reviewable or not yet reviewed.
     */
    private boolean commentable;//能否点评
    private boolean commentedByCurrentUser;//当前用户是否已点评

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getChief() {
        return chief;
    }

    public String getDeadline() {
        return deadline;
    }

    public boolean isCommentable() {
        return commentable;
    }

    public boolean isCommentedByCurrentUser() {
        return commentedByCurrentUser;
    }
}
