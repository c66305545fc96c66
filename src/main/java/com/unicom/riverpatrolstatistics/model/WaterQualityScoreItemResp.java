/*
 * Describes one reach's water quality score row: the chief's name and level, the region, the
 * reach's name and level, a float score, and this month's and last year's water quality. The
 * change between the two is carried twice, as the text wqChange and the int wqChangeCode. Each is
 * set only through its own setter, so the class does not keep them consistent.
 */
package com.unicom.riverpatrolstatistics.model;

import java.io.Serializable;

public class WaterQualityScoreItemResp implements Serializable {
    private String chiefName;
    private String chiefLevel;
    private String region;
    private String reachName;
    private String reachLevel;
    /**
     * Float precision, about seven significant digits.
     */
    private float score;
    /**
     * Not computed from thisMonthWq and lastYearWq; the producer supplies it.
     */
    private String wqChange;
    private String thisMonthWq;
    private String lastYearWq;
    /**
     * An int code whose values are not defined in this class; it defaults to 0 when never set,
     * which callers cannot tell apart from an explicit 0.
     */
    private int wqChangeCode;

    public int getWqChangeCode() {
        return wqChangeCode;
    }

    public void setWqChangeCode(int wqChangeCode) {
        this.wqChangeCode = wqChangeCode;
    }

    public String getChiefLevel() {
        return chiefLevel;
    }

    public void setChiefLevel(String chiefLevel) {
        this.chiefLevel = chiefLevel;
    }

    public String getChiefName() {
        return chiefName;
    }

    public void setChiefName(String chiefName) {
        this.chiefName = chiefName;
    }

    public String getLastYearWq() {
        return lastYearWq;
    }

    public void setLastYearWq(String lastYearWq) {
        this.lastYearWq = lastYearWq;
    }

    public String getReachLevel() {
        return reachLevel;
    }

    public void setReachLevel(String reachLevel) {
        this.reachLevel = reachLevel;
    }

    public String getReachName() {
        return reachName;
    }

    public void setReachName(String reachName) {
        this.reachName = reachName;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getThisMonthWq() {
        return thisMonthWq;
    }

    public void setThisMonthWq(String thisMonthWq) {
        this.thisMonthWq = thisMonthWq;
    }

    public String getWqChange() {
        return wqChange;
    }

    public void setWqChange(String wqChange) {
        this.wqChange = wqChange;
    }
}
