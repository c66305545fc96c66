/*
 * One row of the ranking of subordinate regions by completed tasks: the region name and its count.
 * Nothing here sorts the rows, so the order is whatever the server sent.
 */
package com.unicom.riverpatrolstatistics.model;

import com.unicom.basetool.model.BaseModel;

/**
 * 下级行政区划已完成任务排行项
 */
public class TaskRegionRank extends BaseModel {
    private String regionName;
    private int count;

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
