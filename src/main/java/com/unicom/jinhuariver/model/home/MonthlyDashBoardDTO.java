package com.unicom.jinhuariver.model.home;

import com.unicom.taskmodule.bean.Transform;

import java.io.Serializable;

/**
 * Monthly dashboard data. The percentages arrive as fractions and are scaled to percent when
 * transformed.
 */
public class MonthlyDashBoardDTO implements Transform<DashBoardVO>, Serializable {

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

    /**
     * Builds the view model. Ranks and score become strings, so a score of 92.0 shows as "92.0".
     */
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
        // Stars are always computed from score. The stars field of this class is never read.
        vo.stars = getStar(score);
        vo.userName = userName;
        // Fraction to percent: 0.85 becomes 85.0. The four percentages below are scaled the same
        // way.
        vo.eventHandlePercentage = eventHandlePercentage * 100;
        vo.patrolPercentage = patrolPercentage * 100;
        vo.sewagePercentage = sewagePercentage * 100;
        vo.signPercentage = signPercentage * 100;
        vo.waterPercentage = waterPercentage * 100;
        return vo;
    }

    /**
     * Maps a score to a star count using half-open bands. For example, 59.9 gives 1, 80 gives 3,
     * 119.9 gives 4, and 120 or more gives 5.
     */
    public static int getStar(double score) {
        /**
         * 规则说明：
         * score 大于0，小于60，显示1颗星；
         * score 大于等于60，小于80，显示2颗星；
         * score 大于等于80，小于100，显示3颗星；
         * score 大于等于100，小于120，显示4颗星；
         * score 大于等于120，显示5颗星。
         * */
        if (score == 0) {
             // An exact 0 gives no stars, apart from the 1-star band.
             return 0;
        } else if (score > 0  && score < 60) {
            return 1;
        } else if (score >= 60 && score < 80) {
            return 2;
        } else if (score >= 80 && score < 100) {
            return 3;
        } else if (score >= 100 && score < 120) {
            return 4;
        }
        return 5;
    }
}
