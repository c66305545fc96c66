/*
 * Groups three task count statistics, for daily missions, temporary tasks and year missions, into
 * one serializable response. Each slot holds a TaskCountStatistics object and stays null until its
 * setter is called.
 */
package com.unicom.riverpatrolstatistics.model;

import java.io.Serializable;

public class TaskRegionCountStatisticsResp implements Serializable {
    private TaskCountStatistics dailyMission;
    private TaskCountStatistics temporary;
    private TaskCountStatistics yearMission;

    public TaskCountStatistics getDailyMission() {
        return dailyMission;
    }

    public void setDailyMission(TaskCountStatistics dailyMission) {
        this.dailyMission = dailyMission;
    }

    public TaskCountStatistics getTemporary() {
        return temporary;
    }

    public void setTemporary(TaskCountStatistics temporary) {
        this.temporary = temporary;
    }

    public TaskCountStatistics getYearMission() {
        return yearMission;
    }

    public void setYearMission(TaskCountStatistics yearMission) {
        this.yearMission = yearMission;
    }
}
