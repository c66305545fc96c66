/*
 * Carries one river's monthly patrol target and current count for RiverProgressAdapter. That
 * adapter caps the bar at 100 when the current count exceeds the target, and shows an empty bar
 * when the target is 0 or less.
 */
package com.unicom.riverpatrol.model;

import java.io.Serializable;

public class RiverProgressDataResp implements Serializable {
    private String riverName;//河流名称
    private int needCount;//需要巡查数量
    private int currentCount;//当前本月巡查数量

    public int getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public int getNeedCount() {
        return needCount;
    }

    public void setNeedCount(int needCount) {
        this.needCount = needCount;
    }

    public String getRiverName() {
        return riverName;
    }

    public void setRiverName(String riverName) {
        this.riverName = riverName;
    }
}
