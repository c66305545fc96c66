/*
 * Holds one month's average score as a serializable pair of a month label and a float value.
 */
package com.unicom.riverpatrolstatistics.model;

import java.io.Serializable;

/**
 * 月均得分统计项
 */

public class MonthlyAverageScore implements Serializable {
    private float avgScore;
    /**
     * Kept as free text; the class neither parses nor checks its format.
     */
    private String month;

    public float getAvgScore() {
        return avgScore;
    }

    public void setAvgScore(float avgScore) {
        this.avgScore = avgScore;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
