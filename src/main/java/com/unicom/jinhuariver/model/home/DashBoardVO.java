package com.unicom.jinhuariver.model.home;

import java.io.Serializable;

/**
 * Dashboard view model built by the monthly and yearly transform methods. The percentage fields
 * are meant to be on a 0 to 100 scale.
 */
public class DashBoardVO implements Serializable {
    public double eventHandlePercentage;
    // 我的河道巡查 和 我的网格巡查
    public double patrolPercentage;
    // 河道入河排污口
    public double sewagePercentage;
    // 网格河长巡查签到
    public double signPercentage;
    //涉水作业
    public double waterPercentage;

    public String cascadeRegion;
    public String chiefLevel;
    public String description;
    public String regionName;
    public String rank4City;

    public String rank4County;

    public String rank4Province;

    public String rank4Town;

    /**
     * Score and the ranks are strings here because the transforms format them with String.valueOf.
     * Stars ranges from 0 to 5.
     */
    public String score;
    public int stars;

    public String userName;

}
