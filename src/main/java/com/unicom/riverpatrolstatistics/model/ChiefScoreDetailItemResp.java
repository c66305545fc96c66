/*
 * One line of a river chief's score breakdown: category, score, the time text it was counted for
 * and the month number.
 */
package com.unicom.riverpatrolstatistics.model;

import com.unicom.basetool.model.BaseModel;

/**
 * 河长积分明细项
 */
public class ChiefScoreDetailItemResp extends BaseModel {
    private String scoreCategory;
    /**
     * A float, so a fractional score such as 0.5 is held exactly, while a value such as 0.1 is
     * held approximately.
     */
    private float score;
    private String statsTime;
    /**
     * A month number kept apart from statsTime; if the field is missing from the response, it
     * reads as 0.
     */
    private int month;

    public String getScoreCategory() {
        return scoreCategory;
    }

    public void setScoreCategory(String scoreCategory) {
        this.scoreCategory = scoreCategory;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getStatsTime() {
        return statsTime;
    }

    public void setStatsTime(String statsTime) {
        this.statsTime = statsTime;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }
}
