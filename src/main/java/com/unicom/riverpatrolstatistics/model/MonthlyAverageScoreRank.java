/*
 * Carries one region's entry in a monthly average score ranking: its code and name, its score, a
 * difference value, three sign figures, three sewage figures and a self flag. It extends
 * BaseModel, so any shared fields or behaviour come from there rather than from this class. Every
 * score figure is a float with no range checks.
 */
package com.unicom.riverpatrolstatistics.model;

import com.unicom.basetool.model.BaseModel;

/**
 * 月均得分排名项
 */

public class MonthlyAverageScoreRank extends BaseModel {
    private String regionCode;
    private String regionName;
    /**
     * Stored as a float, so decimal values such as 0.1 are kept only approximately.
     */
    private float score;
    /**
     * Set by callers; nothing here derives it from score or checks its sign.
     */
    private float diff;
    /**
     * Standard, bonus and deduct come through three separate setters, and the class does not check
     * that they add up to score.
     */
    private float signStandard;
    private float signBonus;
    private float signDeduct;
    /**
     * The sewage figures follow the same pattern as the sign figures: three independent floats
     * with no total enforced.
     */
    private float sewageStandard;
    private float sewageBonus;
    private float sewageDeduct;
    /**
     * An int with no values defined here; it defaults to 0 when never set.
     */
    private int selfFlag;

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public float getDiff() {
        return diff;
    }

    public void setDiff(float diff) {
        this.diff = diff;
    }

    public float getSignStandard() {
        return signStandard;
    }

    public void setSignStandard(float signStandard) {
        this.signStandard = signStandard;
    }

    public float getSignBonus() {
        return signBonus;
    }

    public void setSignBonus(float signBonus) {
        this.signBonus = signBonus;
    }

    public float getSignDeduct() {
        return signDeduct;
    }

    public void setSignDeduct(float signDeduct) {
        this.signDeduct = signDeduct;
    }

    public float getSewageStandard() {
        return sewageStandard;
    }

    public void setSewageStandard(float sewageStandard) {
        this.sewageStandard = sewageStandard;
    }

    public float getSewageBonus() {
        return sewageBonus;
    }

    public void setSewageBonus(float sewageBonus) {
        this.sewageBonus = sewageBonus;
    }

    public float getSewageDeduct() {
        return sewageDeduct;
    }

    public void setSewageDeduct(float sewageDeduct) {
        this.sewageDeduct = sewageDeduct;
    }

    public int getSelfFlag() {
        return selfFlag;
    }

    public void setSelfFlag(int selfFlag) {
        this.selfFlag = selfFlag;
    }
}
