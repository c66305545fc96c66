/*
 * Counts of completed and pending tasks. A count missing from the response deserializes to 0, so
 * it reads as no tasks.
 */
package com.unicom.riverpatrolstatistics.model;

import com.unicom.basetool.model.BaseModel;

/**
 * 任务已完成、待完成数量
 */
public class TaskCountStatistics extends BaseModel {
    private int done;
    private int undone;

    public int getDone() {
        return done;
    }

    public void setDone(int done) {
        this.done = done;
    }

    public int getUndone() {
        return undone;
    }

    public void setUndone(int undone) {
        this.undone = undone;
    }
}
