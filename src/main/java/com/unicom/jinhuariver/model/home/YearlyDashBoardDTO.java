package com.unicom.jinhuariver.model.home;

import com.unicom.taskmodule.bean.Transform;

import java.io.Serializable;

/**
 * Yearly dashboard data, with the same fields as the monthly form.
 */
public class YearlyDashBoardDTO implements Transform<DashBoardVO>, Serializable {

    public String cascadeRegion;
    //eventHandlePercentage 事件处理
    public double eventHandlePercentage;

    public String chiefLevel;

    public String description;

    public String regionName;

    public int rank4City;

    public int rank4County;

    public int rank4Province;

    public int rank4Town;

    public double score;

    public double stars;

    public String userName;
    //patrolPercentage 巡查
    public double patrolPercentage;
    //sewagePercentage 入河排污口
    public double sewagePercentage;
    //signPercentage 河长签到
    public double signPercentage;
    //涉水作业
    public double waterPercentage;

    @Override
    public DashBoardVO transform() {
        DashBoardVO vo = new DashBoardVO();
        vo.description = description;
        vo.cascadeRegion = cascadeRegion;
        vo.chiefLevel = chiefLevel;
        vo.rank4City = String.valueOf(rank4City);
        vo.rank4County = String.valueOf(rank4County);
        vo.rank4Province = String.valueOf(rank4Province);
        vo.rank4Town = String.valueOf(rank4Town);
        vo.regionName = regionName;
        vo.score = String.valueOf(score);
        // Uses the monthly star bands. The stars field of this class is ignored.
        vo.stars = MonthlyDashBoardDTO.getStar(score);
        vo.userName = userName;
        // The percentages are copied without the multiply-by-100 step that the monthly transform
        // applies.
        vo.eventHandlePercentage = eventHandlePercentage;
        vo.patrolPercentage = patrolPercentage;
        vo.sewagePercentage = sewagePercentage;
        vo.signPercentage = signPercentage;
        vo.waterPercentage = waterPercentage;
        return vo;
    }
}
